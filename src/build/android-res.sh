#!/bin/bash
# generate-sources step (exec-maven-plugin), run from the project root after
# dependency:copy-dependencies has copied every AAR to target/aars/.
#  1. unpack each AAR; its classes.jar (+ libs/*.jar) go into target/classes, so they are on
#     every compile and test class path
#  2. make the libraries' res/ digestible for Debian's aapt v1 linked against API 29
#  3. aapt: R.java for the app and every library package, resource apk for Robolectric
#  4. test_config.properties for Robolectric's binary resource mode
#  5. assets: src/main/assets plus questions.db, which sqlite3 builds from src/main/db/questions.sql
#  6. the sources to compile: src/main/java and stubs/ into target/src-main, less the files that
#     pom.xml's sources.excluded names (its one argument, a path a line)
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1 ---------------------------------------------------------------------------------------
rm -rf $T/aar $T/generated-sources/aapt; mkdir -p $T/aar $T/classes $T/generated-sources/aapt
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
done
rm -f $T/classes/META-INF/MANIFEST.MF

# 2 ---------------------------------------------------------------------------------------
# API 30+ qualified dirs (values-v31, color-v31, ...) name framework resources API 29 lacks
find $T/aar -type d -regextype egrep -regex '.*/res/[a-z]+(-[a-zA-Z0-9+]+)*-v(3[0-9]|[4-9][0-9])' -prune -exec rm -rf {} +
vals=$(ls $T/aar/*/res/values*/*.xml)
xmls=$(find $T/aar/*/res -name '*.xml' -not -path '*/values*')
# android:lStar (API 31, androidx.core >= 1.7): keep the styleable field ColorStateListItem_android_lStar
# that core's code reads, but point it at a local attr; drop the attribute from XML files
sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar"/>|' $vals
sed -i -E 's| android:lStar="[^"]*"||' $xmls
mkdir -p $T/res-compat/values
echo '<resources><attr name="android_lStar" format="float"/></resources>' > $T/res-compat/values/compat.xml
# <macro> (aapt2 only, material >= 1.8): inline each @macro/NAME, then drop the definitions
grep -ho '<macro name="[^"]*">[^<]*</macro>' $vals \
  | sed -E 's%<macro name="([^"]*)">([^<]*)</macro>%s#@macro/\1([^a-zA-Z0-9_]|$)#\2\\1#g%' > $T/macros.sed || true
if [ -s $T/macros.sed ]; then
  files=$(grep -rl '@macro/' $T/aar/*/res || true)
  [ -n "$files" ] && sed -i -E -f $T/macros.sed $files && sed -i -E -f $T/macros.sed $files
  sed -i '/<macro /d' $vals
fi
# <id name=".."/> (aapt2 only) -> <item type="id" name=".."/>
sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|' $vals
# a styleable may not re-declare the format of a framework attribute (constraintlayout)
sed -i -E 's|<attr format="[^"]*" name="android:|<attr name="android:|' $vals
# a <dimen> holding a fraction (material: 30%) must be an <item format="fraction"> for aapt v1
sed -i -E 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' $vals
# aapt v1 wants forward id references declared: @id/x -> @+id/x
sed -i 's|"@id/|"@+id/|g' $xmls

# 5 (before aapt, which packs the assets) ---------------------------------------------------
rm -rf $T/assets; mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
[ -f src/main/db/questions.sql ] && sqlite3 $T/assets/questions.db < src/main/db/questions.sql

# 3 ---------------------------------------------------------------------------------------
res_args=(-S src/main/res)
pkgs=()
for d in $T/aar/*; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
res_args+=(-S $T/res-compat)
app=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | cut -d'"' -f2)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res_args[@]}" \
  -A $T/assets \
  -J $T/generated-sources/aapt -F $T/resources.ap_
# Library R classes: aapt's --extra-packages would copy the whole 2.5 MB R.java into every
# package (170 MB for 67 AARs). Instead each library gets an R whose nested classes extend the
# app's (non-final) ones: the JVM resolves a library's getstatic R$attr.x through the superclass.
appR=$T/generated-sources/aapt/${app//.//}/R.java
sed -i 's/public static final class /public static class /' $appR
types=$(grep -o 'public static class [a-z]*' $appR | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app"); do
  mkdir -p $T/generated-sources/aapt/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > $T/generated-sources/aapt/${p//.//}/R.java
done

# 4 ---------------------------------------------------------------------------------------
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app
PROPS
echo "android-res: $(ls $T/aars/*.aar | wc -l) AARs, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library R classes"

# 6 ---------------------------------------------------------------------------------------
rm -rf $T/src-main; mkdir -p $T/src-main
cp -r src/main/java/. stubs/. $T/src-main/
n=0
while read -r f; do
  [ -z "$f" ] && continue
  rm "$T/src-main/$f" || { echo "sources.excluded names a missing file: $f" >&2; exit 1; }
  n=$((n+1))
done <<< "$(printf '%s\n' "${1:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//')"
echo "sources: $(find $T/src-main -name '*.kt' -o -name '*.java' | wc -l) files, $n left out"
