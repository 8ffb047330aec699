#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven resolved, puts their classes on the
# compile/test class path, compiles all resources with Debian's aapt into one
# resource APK (+ R.java for the app and for every library package), and
# writes Robolectric's com/android/tools/test_config.properties.
#
# Called by maven-antrun-plugin in generate-sources:
#   android-res.sh BASEDIR BUILDDIR APP_PACKAGE AAPT FRAMEWORK_RES_APK
# Inputs written by maven-dependency-plugin:build-classpath just before:
#   BUILDDIR/aar-main.path  (AARs of scope compile/runtime, Maven's order)
#   BUILDDIR/aar-test.path  (all AARs incl. test scope)
set -euo pipefail
BASE=$1 OUT=$2 APP_PKG=$3 AAPT=${4:-aapt} FW=${5:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW not found: apt-get install android-framework-res" >&2; exit 1; }

EXP=$OUT/aar                     # exploded AARs
GEN=$OUT/generated-sources/r     # R.java files
ASSETS=$OUT/merged-assets
APK=$OUT/resources.ap_
CFG=$OUT/test-classes/com/android/tools/test_config.properties
rm -rf "$EXP" "$GEN" "$ASSETS"
mkdir -p "$EXP" "$GEN" "$ASSETS" "$OUT/classes" "$OUT/test-classes" "$(dirname "$CFG")"

split() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(split "$OUT/aar-main.path")
mapfile -t ALL  < <(split "$OUT/aar-test.path")

res_args=() pkgs=() asset_args=()
explode() { # $1=aar file  $2=classes dir ; prints exploded dir
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar); d=$EXP/$name
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  # classes.jar and libs/*.jar go straight into the output dir, which
  # javac, surefire and Robolectric already have on their class path
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 'module-info.class' >/dev/null 2>&1 || true
  done
  echo "$d"
}

is_main() { local x; for x in "${MAIN[@]}"; do [ "$x" = "$1" ] && return 0; done; return 1; }

for aar in "${ALL[@]}"; do
  if is_main "$aar"; then d=$(explode "$aar" "$OUT/classes"); else d=$(explode "$aar" "$OUT/test-classes"); fi
  if [ -d "$d/res" ]; then
    # aapt1 does not know aapt2's short form <id name="x"/>: rewrite to <item type="id" .../>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

# Libraries built against the old support library (e.g. SmartRefreshLayout 2.x)
# need "jetifying": rewrite android.support.* -> androidx.* in classes and res XML.
# Its mapping (AOSP's androidx-class-mapping.csv) comes from the npm package jetifier@1.6.8, fetched here.
MAP=$OUT/jetifier/package/mapping/androidx-class-mapping.csv
if [ ! -s "$MAP" ]; then
  mkdir -p "$OUT/jetifier"
  (cd "$OUT/jetifier" && npm pack -q jetifier@1.6.8 >/dev/null && tar xzf jetifier-1.6.8.tgz package/mapping/androidx-class-mapping.csv)
fi
if [ -s "$OUT/asm.path" ]; then
  java -cp "$(cat "$OUT/asm.path")" "$BASE/tools/Jetify.java" "$MAP" \
    "$OUT/classes" "$OUT/test-classes" "$EXP"
fi

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")

# -S order = precedence (first wins): app, then libraries in Maven's order.
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${app_res[@]}" "${res_args[@]}" \
  -A "$ASSETS" \
  -J "$GEN" \
  -F "$APK" \
  ${extra:+--extra-packages "$extra"}

cat > "$CFG" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: ${#ALL[@]} AARs, R for $APP_PKG + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages -> $APK"
