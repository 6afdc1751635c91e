#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml): puts the AARs' classes on the class
# paths, compiles the app's resources with Debian's aapt, and writes R for the app's package, for
# each AAR's package and for each other R package that the sources name (all the same ids).
set -euo pipefail
T=${1:-target}
APP=net.rmkandroidrza.dwuctsalgebra
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
STAMP=$T/android-resources.stamp

# Nothing changed since the last run: the R sources still stand, only the R packages may differ.
changed=yes
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T/aars" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  changed=no
fi

unpack_classes() { # aar dir, classes dir
  local tmp
  tmp=$(mktemp -d)
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    rm -rf "$tmp"/*
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
      # Kotlin finds top-level functions (viewModelScope, lifecycleScope…) through these
      [ -e "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
    done
  done
  rm -rf "$tmp"
}

# The AARs' classes, again whenever the class folders were emptied.
mkdir -p "$T/classes" "$T/test-classes"
if [ $changed = yes ] || [ ! -e "$T/classes/.aar-classes" ]; then
  unpack_classes "$T/aars/main" "$T/classes"
  touch "$T/classes/.aar-classes"
fi
if [ $changed = yes ] || [ ! -e "$T/test-classes/.aar-classes" ]; then
  unpack_classes "$T/aars/test" "$T/test-classes"
  touch "$T/test-classes/.aar-classes"
fi

if [ $changed = yes ]; then
  mkdir -p "$T/aar-res" "$GEN"

  # Each AAR's resources, in the spellings that aapt 10 reads.
  res_args=()
  : > "$T/aar-packages.txt"
  for aar in "$T"/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-res/$name
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 >> "$T/aar-packages.txt"
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      res_args+=(-S "$dir/res")
    fi
  done

  rm -rf "$GEN"
  mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_"
  # Other R classes extend the app's nested classes, so those may not be final.
  sed -i -e 's/public static final class /public static class /' "$GEN/net/rmkandroidrza/dwuctsalgebra/R.java"
  # gm6 is the tag under which the app's bindings mark their root view: data binding's own tag id.
  sed -i -E 's/(public static final int gm6=)0x[0-9a-f]+;/\1dataBinding;/' "$GEN/net/rmkandroidrza/dwuctsalgebra/R.java"

  touch "$STAMP"
fi
mkdir -p "$T/test-classes/com/android/tools"
echo "android_resource_apk=$(readlink -f "$T/resources.ap_")" > "$T/test-classes/com/android/tools/test_config.properties"

# The same R under every other package that asks for one: the AARs' packages, the R packages the
# sources import, and the packages of sources that name R without importing it.
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$GEN/net/rmkandroidrza/dwuctsalgebra/R.java")
{
  cat "$T/aar-packages.txt"
  grep -rhoE '^import +[a-zA-Z0-9_.]+\.R;?\s*$' "$T/src-main" 2>/dev/null | sed -E 's/^import +//; s/\.R;?\s*$//' || true
  grep -rlE '(^|[^.A-Za-z0-9_])R\.(layout|id|string|drawable|color|dimen|style|mipmap|anim|attr|array|raw|styleable|xml|integer|bool|font)\b' "$T/src-main" 2>/dev/null \
    | xargs -r grep -hoE '^package +[a-zA-Z0-9_.]+' | sed -E 's/^package +//' || true
  # and the packages of R classes named in full in the code (com.qq.e.R.id.title), but android's own
  grep -rhoE '(^|[^.A-Za-z0-9_])([a-z][a-zA-Z0-9_]*\.)+R\.(layout|id|string|drawable|color|dimen|style|mipmap|anim|attr|array|raw|styleable|xml|integer|bool|font)\b' "$T/src-main" 2>/dev/null \
    | sed -E 's/^[^a-z]//; s/\.R\.[a-z]+$//' | grep -vx 'android' || true
} | sort -u | while read -r pkg; do
  [ -n "$pkg" ] && [ "$pkg" != "$APP" ] || continue
  dir=$GEN/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $APP.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
done
