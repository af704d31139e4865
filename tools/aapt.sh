#!/bin/bash
# Build step (called by the POM): puts each unpacked AAR's classes on the class path, makes R and the
# resource table with Debian's aapt, and writes the test_config.properties that Robolectric reads.
set -e
B=$1; T=$B/target
mkdir -p "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=(); PKGS=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); [ -d "$T/aars/$n" ] || { mkdir -p "$T/aars/$n" && unzip -qo "$f" -d "$T/aars/$n"; }
done
for d in "$T"/aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || true)
  done
  [ -d "$d"res ] && RES+=(-S "${d}res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
done
for f in "$T"/aar-test-files/*.aar; do  # test-only AARs (Robolectric's androidx.test): classes only
  [ -f "$T/aar-files/$(basename "$f")" ] || { unzip -p "$f" classes.jar > "$T/test.jar" && (cd "$T/test-classes" && unzip -qo ../test.jar -x 'META-INF/*' 2>/dev/null || true); }
done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES[@]}" "${ASSETS[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=eldevex.free.cloudvideoconferencing
P
