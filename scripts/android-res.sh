#!/usr/bin/env bash
# Puts AAR classes on the class path and compiles Android resources with Debian's aapt.
# Run by exec-maven-plugin in generate-sources (see pom.xml), after dependency:build-classpath
# has written the resolved .aar files (in Maven's order) to target/aars-main.txt and target/aars-test.txt.
#   $1 project basedir  $2 build directory (target)  $3 framework-res.apk (Debian package android-framework-res)
#   $4 app package  $5 extra own packages that get an R with the same ids (a:b; optional)
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK=$3; APP_PKG=$4; OWN_EXTRA=${5:-}
for t in aapt unzip; do command -v $t >/dev/null || { echo "android-res: $t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "android-res: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
SRC_MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AAR=$TARGET/aar                   # one folder per unpacked AAR
GEN=$TARGET/generated-sources/r   # R.java for the app, the extra own packages and every library package
OUT=$TARGET/android               # resources.ap_ (compiled resources + binary manifest) for Robolectric
rm -rf "$AAR" "$GEN" "$OUT"
mkdir -p "$AAR" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# unzip exits 11 when a pattern matched nothing (an AAR without res/ or libs/): not an error here
unz() { local out rc=0; out=$(unzip -qq -o "$@" 2>&1) || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "$out" >&2; return $rc; }; }

# Rewrites what aapt 10 (aapt v1) rejects in resources written for aapt2 (AARs, and maybe the app's own res):
#  - the <id name=".."/> shorthand                      -> <item type="id" name=".."/>
#  - a format on a framework attr in a declare-styleable -> dropped (aapt 10 calls it a redefinition)
#  - "@id/x" used before the "@+id/x" that declares it   -> "@+id/x"
#  - android:lStar (API 31) in core >= 1.7's ColorStateListItem styleable: framework-res 10 lacks it -> dropped
#    (and R.styleable.ColorStateListItem_android_lStar is re-added after aapt, see below)
fix_res() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

# aapt 10 needs package="..." in the manifest (an AGP project may keep it in build.gradle's namespace instead)
MANIFEST=$OUT/AndroidManifest.xml
if grep -q 'package="' "$SRC_MANIFEST"; then cp "$SRC_MANIFEST" "$MANIFEST"
else sed "0,/<manifest\b/s//<manifest package=\"$APP_PKG\"/" "$SRC_MANIFEST" > "$MANIFEST"; fi

# the app's res is copied and fixed too (src/ is never changed); app first: aapt gives the leftmost -S priority
cp -r "$BASEDIR/src/main/res" "$OUT/res-app"
fix_res "$OUT/res-app"
RES_ARGS=(-S "$OUT/res-app")
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")
LIB_PKGS=()
i=0
unpack_list() { # $1: file with a ':'-separated list of .aar paths, $2: where their classes go
  local list=$1 classes=$2 f d pkg
  [ -s "$list" ] || return 0
  IFS=: read -r -a files < <(tr -d "\n" < "$list") || true   # no trailing newline: read returns 1
  for f in "${files[@]}"; do
    [ -n "$f" ] || continue
    i=$((i+1)); d=$AAR/$(printf '%03d' $i)-$(basename "$f" .aar)
    mkdir -p "$d"
    unz "$f" classes.jar 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$classes"
    done
    [ "$classes" = "$TARGET/classes" ] || continue   # resources of test-only AARs are not needed
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      fix_res "$d/res"
      RES_ARGS+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
    if [ -s "$d/R.txt" ]; then   # the library's code reads its own R: generate one for its package
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && LIB_PKGS+=("$pkg")
    fi
  done
}
unpack_list "$TARGET/aars-main.txt" "$TARGET/classes"
unpack_list "$TARGET/aars-test.txt" "$TARGET/test-classes"

EXTRA=$( { [ -n "$OWN_EXTRA" ] && tr ':' '\n' <<<"$OWN_EXTRA"; printf '%s\n' "${LIB_PKGS[@]}"; } \
         | { grep -v -x -F "$APP_PKG" || true; } | { grep . || true; } | sort -u | paste -sd: )
EXTRA_ARGS=()
[ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" "${EXTRA_ARGS[@]}" \
  -F "$OUT/resources.ap_"
set +x
# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar: point it at the index of the library's own
# lStar attr (no-op with core <= 1.6.0, which has neither)
find "$GEN" -name R.java -exec sed -i -E \
  's#^([[:space:]]*public static final int ColorStateListItem_)lStar( *= *[0-9]+;)#&\n\1android_lStar\2#' {} +

# Robolectric 4.18.1 (binary resources mode) reads these three keys from com/android/tools/test_config.properties
# on the test class path; assets are read from the resources apk (aapt -A), android_merged_assets is not used
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PKG"
} > "$TARGET/test-classes/com/android/tools/test_config.properties"
echo "android-res: $(find "$GEN" -name R.java | wc -l) R.java files, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
