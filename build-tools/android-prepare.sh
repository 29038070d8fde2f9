#!/usr/bin/env bash
# Android build steps Maven has no plugin for (see ../shared/BUILD-NOTES.md): unpack the AARs onto the class paths,
# link the resources with Debian's aapt (R for the app and every library package), write Robolectric's
# test_config.properties, and lay out the sources that are in the build.
# Usage: android-prepare.sh <basedir> <build dir> <android-all jar> <app package> <excluded files, one a line>
set -euo pipefail
base=$1; target=$2; android_all=$3; app_package=$4; excluded=$5
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/android; rm -rf "$work"; mkdir -p "$work/aar" "$work/res" "$target/classes" "$target/test-classes"

# Sources in the build: src/main/java less the excluded files.
src=$target/generated-sources/app; rm -rf "$src"; mkdir -p "$src"
(cd "$base/src/main/java" && find . -type f) | sed 's|^\./||' | sort > "$work/all-sources"
printf '%s\n' $excluded | sed '/^$/d' | sort > "$work/excluded"
comm -23 "$work/all-sources" "$work/excluded" | while read -r f; do
  mkdir -p "$src/$(dirname "$f")"; cp "$base/src/main/java/$f" "$src/$f"
done

# AARs: classes onto the class path, resources and package names for aapt.
packages=(); res_args=()
unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar); local dir=$work/aar/$name
  mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2"; fi
  done
  local pkg; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$work/res/$name"
    # aapt 1 reads no <id name=".."/> shorthand.
    # framework-res.apk (API 29) lacks the value "always" of windowLayoutInDisplayCutoutMode (API 30).
    find "$work/res/$name" -name '*.xml' -path '*values*' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e '/windowLayoutInDisplayCutoutMode">always</d' {} +
    res_args+=(-S "$work/res/$name")
  fi
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# framework-res.apk is API 29: a tiny "android" package declares the public resources of API 35 that it lacks.
shim=$work/android-shim; mkdir -p "$shim/res/values"
aapt dump resources "$framework" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$work/framework-names"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for type in attr color dimen style string id integer bool drawable; do
    javap -constants -cp "$android_all" "android.R\$$type" \
      | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' \
      | while read -r name value; do
        xml_name=$name; [ "$type" = style ] && xml_name=${name//_/.}
        grep -qxF "$type/$xml_name" "$work/framework-names" && continue
        id=$(printf '0x%08x' "$value")
        case $type in
          attr) echo "<attr name=\"$name\"/>";;
          color|drawable) echo "<$type name=\"$name\">#ff000000</$type>";;
          dimen) echo "<dimen name=\"$name\">0dp</dimen>";;
          style) echo "<style name=\"$xml_name\" parent=\"\"/>";;
          string) echo "<string name=\"$name\">$name</string>";;
          id) echo "<item type=\"id\" name=\"$name\"/>";;
          integer) echo "<integer name=\"$name\">0</integer>";;
          bool) echo "<bool name=\"$name\">false</bool>";;
        esac
        echo "<public type=\"$type\" name=\"$xml_name\" id=\"$id\"/>"
      done
  done
  echo '</resources>'
} > "$shim/res/values/public.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$shim/AndroidManifest.xml"
aapt package -f -x -M "$shim/AndroidManifest.xml" -S "$shim/res" -F "$shim.apk" 2>&1 | grep -v -e 'entryCount' -e 'entry count' -e 'ResTable_typeSpec' -e 'Package not found for resource' || true

# The app's resources and an R class for the app and each library package.
gen=$src; rm -f "$target/resources.ap_"
extra=$(printf '%s\n' "${packages[@]}" | grep -vxF "$app_package" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" -I "$framework" -I "$shim.apk" \
  -S "$base/src/main/res" "${res_args[@]}" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_" 2>&1 \
  | grep -v -e 'entryCount' -e 'entry count' -e 'ResTable_typeSpec' -e 'Package not found for resource' || true
[ -f "$target/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# Robolectric reads the binary resources through this file.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
