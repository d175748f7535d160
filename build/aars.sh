#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR that copy-dependencies left in target/aars
# (its classes.jar and libs/*.jar into target/classes, its res/ under target/aar-res), then link
# every res/ with the app's own through Debian's aapt: R.java for the app and for each library
# package into target/generated-sources/r, and the resource package target/app.ap_ that
# Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -s "$jar" ] && { unzip -qo "$jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || [ $? -le 11 ]; }
  done
  # material's resources (and constraintlayout's, which they need) are left unlinked until a
  # job needs a material widget's resources.
  case "$name" in material-*|constraintlayout-*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ]; then
    # Debian's aapt predates three forms that newer libraries use: rewrite the copies only.
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e '/<macro /,/<\/macro>/d' \
      -e '/<attr name="android:lStar"[^>]*\/>/d' \
      -e '/<item name="android:lStar">[^<]*<\/item>/d'
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's/ android:lStar="[^"]*"//g'
    res_args+=(-S "$dir/res")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$T/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.homeplayer.pro
PROPS
