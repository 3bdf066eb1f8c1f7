#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and runs Debian's aapt once over the app's
# resources and every AAR's resources: R classes for the app and each library package, and the
# compiled resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res_args=() packages=()
unpack() { # aar dir, classes dir
  local aar=$1 dest=$out/aar/$(basename "$1" .aar)
  [ -d "$dest" ] && return 0
  mkdir -p "$dest"
  unzip -q -o "$aar" -d "$dest"
  [ -f "$dest/classes.jar" ] && unzip -q -o "$dest/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  for jar in "$dest"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  return 0
}
for aar in "$out"/aars/*.aar; do
  unpack "$aar" "$out/classes"
  dest=$out/aar/$(basename "$aar" .aar)
  [ -d "$dest/res" ] && res_args+=(-S "$dest/res")
  pkg=$(grep -o 'package="[^"]*"' "$dest/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$out"/test-aars/*.aar; do unpack "$aar" "$out/test-classes"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/carservices.ap_"
