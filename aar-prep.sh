#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R.java and the packaged resources with Debian's aapt.
# Argument: the android-all jar (for the framework attributes newer than framework-res.apk's API 29).
set -euo pipefail
ANDROID_ALL="$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt
rm -f $T/resources.ap_; rm -rf $T/aar-unpacked $T/aar-res $T/app-res $T/android-attrs $GEN
mkdir -p $T/aar-unpacked $T/aar-res $T/classes $T/test-classes $GEN

# Rewrites aapt2-era resources into what aapt v1 reads.
normalize_res() {
  local dir="$1"
  find "$dir" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$dir" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  # <macro>: inline each value where it is used, then drop the definitions
  local macros
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir" 2>/dev/null || true)
  if [ -n "$macros" ]; then
    local script=$T/macro.sed
    : > $script
    while IFS= read -r m; do
      n=$(sed -E 's#<macro name="([^"]+)">.*#\1#' <<<"$m")
      v=$(sed -E 's#<macro name="[^"]+">([^<]*)</macro>#\1#' <<<"$m")
      printf 's#@macro/%s\\b#%s#g\n' "$n" "$(sed 's/[#&\\]/\\&/g' <<<"$v")" >> $script
    done <<<"$macros"
    find "$dir" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f $script
    find "$dir" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f $script
    find "$dir" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g'
  fi
  find "$dir" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
}

# unzip exits 11 when a jar has no META-INF to leave out (or no Kotlin module file, which top-level functions need)
unzipx() { unzip -q -o "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
  unzip -q -o "$1" 'META-INF/*.kotlin_module' -d "$2" || [ $? -eq 11 ]; }

RES_ARGS=()
PACKAGES=(com.peltenia.ptphoto com.kwad.sdk com.qq.e)
unpack() {
  local aar="$1" classes="$2"
  local name; name=$(basename "$aar" .aar)
  local d=$T/aar-unpacked/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzipx "$d/classes.jar" "$classes"
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzipx "$j" "$classes"; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    normalize_res "$T/aar-res/$name"
    RES_ARGS+=(-S "$T/aar-res/$name")
  fi
  if [ -s "$d/R.txt" ]; then
    local p; p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="(.*)"/\1/')
    [ -n "$p" ] && [ "$p" != com.elvetor.ad ] && PACKAGES+=("$p")
  fi
  if [ -d "$d/assets" ]; then mkdir -p $T/aar-assets && cp -r "$d/assets/." $T/aar-assets/; fi
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] && continue
  unpack "$aar" $T/test-classes
done

# Framework attributes newer than framework-res.apk (API 29), with their real ids, as a second -I.
A=$T/android-attrs
mkdir -p $A/res/values
aapt dump resources $FRAMEWORK | grep -oE 'spec resource 0x01[0-9a-f]{6} android:\^?attr(-private)?/[A-Za-z0-9_]+' \
  | awk '{print $4}' | sed -E 's#android:\^?attr(-private)?/##' | sort -u > $A/known.txt
javap -cp "$ANDROID_ALL" -constants 'android.R$attr' | grep -oE 'int [A-Za-z0-9_]+ = [0-9]+' \
  | awk '{print $2, $4}' > $A/all.txt
{
  echo '<resources>'
  while read -r n v; do grep -qx "$n" $A/known.txt || printf '<attr name="%s"/>\n' "$n"; done < $A/all.txt
  echo '</resources>'
} > $A/res/values/attrs.xml
{
  echo '<resources>'
  while read -r n v; do grep -qx "$n" $A/known.txt || printf '<public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$v"; done < $A/all.txt
  echo '</resources>'
} > $A/res/values/public.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $A/AndroidManifest.xml
aapt package -f -x -M $A/AndroidManifest.xml -S $A/res -I $FRAMEWORK -F $A/android-attrs.apk

# App resources (a normalized copy) first, so they win over the libraries'.
mkdir -p $T/app-res
[ -d src/main/res ] && cp -r src/main/res/. $T/app-res/
ASSETS=()
if [ -d src/main/assets ] || [ -d $T/aar-assets ]; then
  mkdir -p $T/all-assets
  [ -d $T/aar-assets ] && cp -r $T/aar-assets/. $T/all-assets/
  [ -d src/main/assets ] && cp -r src/main/assets/. $T/all-assets/
  ASSETS=(-A $T/all-assets)
fi
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -S $T/app-res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -I $A/android-attrs.apk \
  -J $GEN -F $T/resources.ap_ --extra-packages "$EXTRA" 2>&1 | grep -v 'ResourceType\|^W/' >&2 || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }
# The javadoc blocks make up most of R.java: drop them.
find $GEN -name R.java -print0 | xargs -0 sed -i '/^\s*\/\*\*/,/\*\//d'
