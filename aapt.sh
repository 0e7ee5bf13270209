#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources: unpacks the AARs, runs aapt, writes R and R2.
set -euo pipefail; shopt -s nullglob
T=$1 LIST=$2 LIB_PKG=com.ixvatia.library
FW=/usr/share/android-framework-res/framework-res.apk
A=$T/aar GEN=$T/generated-sources/aapt
if ! cmp -s "$LIST" "$A/unpacked.txt"; then      # AAR set changed: start again
  rm -rf "$A" "$T/classes"; mkdir -p "$A" "$T/classes"
  mapfile -t aars < <(tr ':' '\n' < "$LIST" | grep .)
  for i in "${!aars[@]}"; do
    d=$A/$(printf %03d "$i")-$(basename "${aars[$i]}" .aar)
    unzip -q "${aars[$i]}" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -n "$j" -d "$T/classes"; fi; done
    # aapt 1 rejects two AAPT2-only forms: <id name=x/> and format= on android: attrs
    if [ -d "$d/res" ]; then find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +; fi
  done
  cp "$LIST" "$A/unpacked.txt"
fi
rm -rf "$GEN" "$T/aapt"; mkdir -p "$GEN" "$T/aapt/ids/values" "$T/aapt/rtxt"
res=() dirs=(src/main/res)
for d in "$A"/*/; do d=${d%/}
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); dirs+=("$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    cat "$d/R.txt" >> "$T/aapt/rtxt/$pkg"
  fi
done
# aapt 1 rejects @id/x before the @+id/x that makes it (material 1.4.0): declare all ids first
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "${dirs[@]}" | sort -u |
  sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/aapt/ids/values/ids.xml"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -S "$T/aapt/ids" -I "$FW" -F "$T/aapt/resources.ap_" -J "$GEN" --extra-packages "$LIB_PKG" \
  --output-text-symbols "$T/aapt"
for f in "$T"/aapt/rtxt/*; do     # each AAR's own R, only its symbols, ids of this run, all final
  pkg=$(basename "$f"); mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = $1 " " $3 " = " v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static final " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$T/aapt/R.txt" "$f" > "$GEN/${pkg//.//}/R.java"
done
p=$GEN/${LIB_PKG//.//}
sed 's/public final class R {/public final class R2 {/' "$p/R.java" > "$p/R2.java"
