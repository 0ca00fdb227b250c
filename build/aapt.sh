#!/bin/bash
# Generates R.java (app + every library package) and a binary resource apk with Debian's aapt 1,
# plus Robolectric's com/android/tools/test_config.properties.  Arg 1: ${project.build.directory}
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
AARS="$T/aars"
RDIR="$T/generated-sources/r"
OUT="$T/android"
TC="$T/generated-test-resources/robolectric/com/android/tools"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.emaratvpn.ae
MANIFEST="$B/src/main/AndroidManifest.xml"
ASSETS="$B/src/main/assets"; [ -d "$ASSETS" ] || ASSETS="$T/android/assets"   # aapt -A needs a dir
rm -rf "$RDIR"; mkdir -p "$RDIR" "$OUT" "$TC" "$ASSETS"

# unzip each AAR into its own folder (jar is always there with the JDK)
explode() { # $1 = aar file, $2 = dest dir
  local dest="$2/$(basename "$1" .aar)"
  if [ ! -d "$dest" ] || [ "$1" -nt "$dest" ]; then
    rm -rf "$dest"; mkdir -p "$dest"; (cd "$dest" && jar xf "$1")
    # aapt 1 compatibility of AAR values written by aapt2-era tools:
    #  <id name="x"/>                               -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/>  -> <attr name="android:alpha"/>  (format of framework attrs)
    if [ -d "$dest/res" ]; then
      find "$dest/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    fi
  fi
}
mkdir -p "$AARS" "$T/aars-test"
for f in "$T"/aar-files/*.aar; do explode "$f" "$AARS"; done
for f in "$T"/aar-files-test/*.aar; do
  [ -f "$T/aar-files/$(basename "$f")" ] || explode "$f" "$T/aars-test"
done

resargs=(); pkgs=()
for d in "$AARS"/*/; do
  d="${d%/}"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then resargs+=(-S "$d/res"); fi
  # a library needs its own R class when it declares or sees resources (R.txt non-empty)
  if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
done
# the data-binding stand-in in stubs/ keeps its view-tag id in the library's own R class
extra=$(printf '%s\n' "${pkgs[@]}" androidx.databinding.library | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FW" \
  -S "$B/src/main/res" -S "$B/stubs/res" "${resargs[@]}" \
  -A "$ASSETS" \
  -J "$RDIR" \
  --custom-package "$APP_PKG" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
set +x

cat > "$TC/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
