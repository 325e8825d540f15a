#!/usr/bin/env bash
# Prepares the Android parts that Gradle would: unpacks the AARs, compiles the resources with aapt,
# writes the R classes and Robolectric's test_config.properties, and un-shades the parcelize compiler plugin.
# Usage: prepare-android.sh <basedir> <target>
set -euo pipefail
base=$1; target=$2
cd "$base"

unpack() { # aar-file dest-root classes-dir
  local name; name=$(basename "$1" .aar)
  local dir="$2/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$3"
  done
  true
}
mkdir -p "$target/classes" "$target/test-classes"
rm -rf "$target/aar" "$target/aar-test"; mkdir -p "$target/aar" "$target/aar-test"
for f in "$target"/aar-files/main/*.aar; do unpack "$f" "$target/aar" "$target/classes"; done
for f in "$target"/aar-files/all/*.aar; do
  [ -f "$target/aar-files/main/$(basename "$f")" ] || unpack "$f" "$target/aar-test" "$target/test-classes"
done
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA

# Library resources rewritten for aapt 10 with the API 29 framework.
libres=()
for d in "$target"/aar/*/res; do
  [ -d "$d" ] && [ -n "$(ls -A "$d")" ] || continue
  find "$d" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr [^>]*name="android:[^"]*"[^>]*\) format="[^"]*"|\1|g' \
    -e 's|\(<attr [^>]*\)format="[^"]*"\( [^>]*name="android:[^"]*"\)|\1\2|g' {} +
  find "$d" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  libres+=(-S "$d")
done

rm -rf "$target/aapt-r" "$target/merged-assets"; mkdir -p "$target/aapt-r" "$target/merged-assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/merged-assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${libres[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/aapt-r" --output-text-symbols "$target" -F "$target/resources.ap_"

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$target/generated-sources/r"
python3 build/gen-r.py "$target/R.txt" "$pkg" "$target/aar" "$target/generated-sources/r"

python3 build/unshade-kotlin-plugin.py "$target/kotlin-plugins/kotlin-parcelize-compiler.jar" \
  "$target/kotlin-plugins/kotlin-parcelize-compiler-unshaded.jar"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/merged-assets
android_custom_package=$pkg
PROPS
