#!/bin/sh
# Makes R.java and the resource APK from src/main/res and the unpacked AARs' res (used by pom.xml).
# Arguments: project dir, folder of the main AARs, framework-res.apk, build dir.
set -e
cd "$1"
res=""; pkgs=""
for d in $(find "$2" -type d -name '*.aar.x' | sort); do
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
mkdir -p "$4/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I "$3" -J "$4/generated-sources/aapt" --extra-packages "${pkgs#:}" -F "$4/resources.ap_"
