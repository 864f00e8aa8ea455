#!/bin/bash
# exec-maven-plugin, generate-sources: aapt.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
# (the app's code imports R from its own package and from four module packages: --extra-packages)
#  1. unzip each AAR from BUILDDIR/aars (maven-dependency-plugin) and merge classes.jar + libs/*.jar
#     into BUILDDIR/classes (on every compile/test classpath);
#  2. Debian aapt (v1): app res + all AAR res as overlays -> app R.java, R.txt, resources.ap_;
#     library R classes generated from each AAR's R.txt with the final ids;
#  3. com/android/tools/test_config.properties -> Robolectric binary resources use resources.ap_.
set -euo pipefail
B=$1; T=$2; FW=$3
MODULES=app.resources:app.cydetro.client.lib.login:app.cydetro.client.ui.drafts:app.client.common.ui.resources
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
G="$T/generated-sources/r"; rm -rf "$T/aar" "$G"; mkdir -p "$T/aar" "$T/classes" "$G"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
# aapt2-only syntax that aapt v1 rejects: <id name=../>, format= on redeclared android: attrs,
# and forward references "@id/x" used before "@+id/x" (rewritten to the equivalent "@+id/x")
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}
declare -a libs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && fix_res "$d/res"
  [ -s "$d/R.txt" ] && libs+=("$(wc -l < "$d/R.txt") $d")   # has resources -> needs its own R
done
# app res, staged: aapt v1 has no "navigation" type -> res/navigation* become res/xml*,
# @navigation/ -> @xml/, and R.navigation.* is re-added below as an alias of R.xml.*
A="$T/res-app"; rm -rf "$A"; cp -r "$B/src/main/res" "$A"; navs=""
for nd in "$A"/navigation*; do
  [ -d "$nd" ] || continue; xd="$A/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do navs="$navs $(basename "$f" .xml)"; mv "$f" "$xd/"; done; rmdir "$nd"
done
fix_res "$A"; { grep -rl '@navigation/' "$A" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# overlays: first -S wins. A library's R.txt includes its dependencies' symbols, so sorting by
# R.txt size (desc) puts dependents (material) before their dependencies (appcompat, core).
declare -a S=(-S "$A") rtxt=()
while read -r _ d; do
  [ -d "$d/res" ] && S+=(-S "$d/res"); rtxt+=("$(pkg_of "$d/AndroidManifest.xml") $d/R.txt")
done < <(printf '%s\n' "${libs[@]}" | sort -rn)
declare -a AS=(); [ -d "$B/src/main/assets" ] && AS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M "$B/src/main/AndroidManifest.xml" "${S[@]}" "${AS[@]}" -I "$FW" \
  -J "$G" --output-text-symbols "$T" -F "$T/resources.ap_" \
  --extra-packages "$MODULES"
# library R classes (as AGP does): only the symbols of the AAR's own R.txt, ids from app R.txt.
# (aapt --extra-packages works too but copies all ~10k symbols into each of ~50 packages: 96 MB)
while read -r p txt; do
  o="$G/${p//.//}"; mkdir -p "$o"
  awk 'NR==FNR { f[$2" "$3]=$0; next } ($2" "$3) in f && !s[$2" "$3]++ { print f[$2" "$3] }' "$T/R.txt" "$txt" |
  sort -s -k2,2 | awk -v pkg="$p" '
    BEGIN { print "package " pkg ";\npublic final class R {" }
    $2 != t { if (t != "") print "  }"; t = $2; print "  public static final class " t " {" }
    { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); print "    public static final " $1 " " $3 " = " v ";" }
    END { if (t != "") print "  }"; print "}" }' > "$o/R.java"
done < <(printf '%s\n' "${rtxt[@]}" | sort -u -k1,1)
if [ -n "$navs" ]; then
  c="public static final class navigation {"
  for n in $(printf '%s\n' $navs | sort -u); do c="$c public static final int $n = xml.$n;"; done
  for P in $(pkg_of "$B/src/main/AndroidManifest.xml") ${MODULES//:/ }; do
    sed -i "0,/public static final class xml {/s//$c }\n    public static final class xml {/" "$G/${P//.//}/R.java"
  done
fi
mkdir -p "$T/classes/com/android/tools"
echo "android_resource_apk=$T/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"
