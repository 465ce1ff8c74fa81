#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs, puts their classes on the classpath,
# lets Debian's aapt write R for the app and every AAR package, and points Robolectric at the result.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=''; pkgs=''
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename $a .aar); rm -rf $d; unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo $j -d $t/classes; done
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
for a in $t/aar-test/*.aar; do
  [ -f "$a" ] || continue
  rm -rf $t/aar-test/x; unzip -qo $a classes.jar -d $t/aar-test/x; unzip -qo $t/aar-test/x/classes.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages ${pkgs#:}
b=$(pwd)
printf 'android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obrevik.admission\n' \
  $b/src/main/AndroidManifest.xml $b/src/main/assets $b/$t/resources.ap_ > $t/test-classes/com/android/tools/test_config.properties
