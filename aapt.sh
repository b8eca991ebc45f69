#!/usr/bin/env bash
# Compiles the app's and the libraries' resources with aapt: R.java for each package, and the resource APK for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
t=target; res=(-S src/main/res); pk=()
for a in $t/aar/*.aar; do n=${a%.aar}; rm -rf "$n"; mkdir -p "$n"; unzip -qo "$a" -d "$n"; [ -f "$n/classes.jar" ] && unzip -qo "$n/classes.jar" -d $t/classes; done; rm -rf $t/classes/META-INF
for d in $t/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dravarel.assistant
P
