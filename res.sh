#!/bin/bash
# Unzips each AAR's classes.jar into $T/classes and links resources with aapt.
set -e
cd "$(dirname "$0")"
T=${1:-target}
mkdir -p $T/classes $T/generated-sources/r $T/res
for a in $T/aar/*.aar; do n=$(basename "$a" .aar); mkdir -p $T/aar/$n; unzip -q -o "$a" classes.jar "res/*" AndroidManifest.xml -d $T/aar/$n 2>/dev/null || true; [ -f $T/aar/$n/classes.jar ] && unzip -q -o $T/aar/$n/classes.jar -d $T/classes -x "META-INF/*.version" 2>/dev/null || true; done
S=""; for d in $T/aar/*/res; do S="$S -S $d"; done
# aapt 1 reads <item type="id"> but not the short <id> tag of newer AARs
sed -i -E 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' $T/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "group.flowbird.mpp.DRPRO:com.garlato.navitia.sdk.ui.journey:group.flowbird.mpp.epurse:group.flowbird.transit:group.flowbird.mobile.feedback.sdk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/res/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/res/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=group.flowbird.mpp
P
mkdir -p $T/test-classes
for a in $T/aar-test/*.aar; do unzip -p "$a" classes.jar > $T/aar-test/tmp.jar && unzip -q -o $T/aar-test/tmp.jar -d $T/test-classes -x "META-INF/*.version" 2>/dev/null || true; done
