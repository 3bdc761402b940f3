# Unpacks the AARs into target/classes and makes R and the resources file with Debian's aapt.
set -e
cd target
for a in aar/*.aar; do
  unzip -qo "$a" -d "${a%.aar}"
  [ -f "${a%.aar}/classes.jar" ] && unzip -qo "${a%.aar}/classes.jar" -d classes
done
res=() pkgs=()
for d in aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res") && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J r -F resources.ap_
