# Unpacks the .aar files in target/aar: classes onto the class path, resources with the app's into
# R and the resource table (Debian's aapt), and tells Robolectric of both.
set -e
cd target
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
M=$(cd .. && pwd)/src/main/AndroidManifest.xml
rm -rf r && mkdir -p r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M $M -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J r -F resources.ap_
javac -nowarn -source 8 -target 8 -d classes $(find r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dallaro.cmss.cm\n' \
  $M $PWD/resources.ap_ > test-classes/com/android/tools/test_config.properties
