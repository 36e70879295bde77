#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the AARs' classes on the class path, makes R.java
# for the app and for every AAR package with Debian's aapt, and writes the resource APK and the
# test_config.properties that Robolectric reads.
set -euo pipefail
base=${1:-$(pwd)}
target="$base/target"
aars="$target/aar"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

for aar in "$target/aar-files"/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$aars/$name" ] || { mkdir -p "$aars/$name" && (cd "$aars/$name" && unzip -qo "$aar"); }
done

res_args=()
packages=()
for dir in "$aars"/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  if [ -f "$dir/classes.jar" ]; then
    case "$name" in
      androidx.test*) (cd "$target/test-aar-classes" && unzip -qo "$dir/classes.jar") ;;
      *) (cd "$target/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || true) ;;
    esac
  fi
  case "$name" in androidx.test*) continue ;; esac
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$target/generated-sources/r/com/rentedex/R.java" ] || { echo "aapt failed" >&2; exit 1; }

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.rentedex
PROPS
