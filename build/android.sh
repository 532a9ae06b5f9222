#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: the classes of the unpacked AARs go into the
# class folders, and aapt makes R (for the app and each library that reads its own R) and the
# resource package that Robolectric reads in its binary resources mode.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for set in main test; do
  out="$target/classes"; [ "$set" = test ] && out="$target/test-classes"
  for aar in "$target"/aar/$set/*/*.aar; do
    lib="$(dirname "$aar")"
    unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$lib" 2>/dev/null || true
    # Android 10's aapt knows ids only in the <item type="id"> form.
    [ -d "$lib/res/values" ] && sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/' "$lib"/res/values/*.xml
    unzip -qqo "$lib/classes.jar" -d "$out"
  done
done

resdirs=(-S "$root/src/main/res")
packages=()
for lib in "$target"/aar/main/*/; do
  if [ -d "$lib/res" ]; then
    resdirs+=(-S "$lib/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" "${resdirs[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
