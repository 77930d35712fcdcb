#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources). Unpacks each AAR that Maven copied to target/aars:
# its classes go to target/classes, which is on every class path (Maven puts no AAR on one), and
# those of the test-only AARs in target/aars/test stay in their classes.jar (surefire's class path).
# Then it packages src/main/AndroidManifest.xml and src/main/res with the AARs' resources into
# target/app-res.apk with Debian's aapt, and writes one R class per package (the app's and each
# AAR's) to target/generated-sources/r. Robolectric loads the APK (src/test/resources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/lib-res" "$T/aapt-gen" "$T/generated-sources/r"
mkdir -p "$T/lib-res" "$T/aapt-gen" "$T/generated-sources/r" "$T/classes"

for aar in "$A"/test/*.aar; do
  dir=${aar%.aar}
  [ "$dir/classes.jar" -nt "$aar" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "../$(basename "$aar")" classes.jar)
done

libs=()
packages=()
for aar in "$A"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$A/$name
  if [ ! -f "$dir/classes.jar" ] || [ "$aar" -nt "$dir/classes.jar" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$name.aar" classes.jar AndroidManifest.xml res)
  fi
  if [ ! -f "$T/classes/.aar-$name" ] || [ "$dir/classes.jar" -nt "$T/classes/.aar-$name" ]; then
    (cd "$T/classes" && jar xf "../aars/$name/classes.jar" && rm -f META-INF/MANIFEST.MF && touch ".aar-$name")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  # Debian's aapt knows the framework of API 29 and the resource syntax of its day: the copy it
  # reads leaves out later APIs' folders and lStar, writes ids and framework attributes the old way,
  # and puts each macro's value where the macro is used.
  cp -r "$dir/res" "$T/lib-res/$name"
  find "$T/lib-res/$name" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  python3 - "$T/lib-res/$name" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()))
for f in files:
    text = f.read_text()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'.*android:lStar.*\n', '', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', new)
    if not f.parent.name.startswith('values'):
        new = new.replace('="@id/', '="@+id/')
    if new != text:
        f.write_text(new)
PY
  libs+=(-S "$T/lib-res/$name")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -F "$T/app-res.apk" -J "$T/aapt-gen"

app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
r=$(find "$T/aapt-gen" -name R.java | head -1)
# android:lStar (API 31, id 0x01010647) is left out above, but androidx.core reads its index when it
# inflates any colour list: put it back in ColorStateListItem as an R made with API 31 has it.
python3 - "$r" <<'PY'
import re, sys
s = open(sys.argv[1]).read()
s = re.sub(r'(ColorStateListItem = \{\s*0x010101a5, 0x0101031f,)', r'\1 0x01010647,', s)
s = re.sub(r'(ColorStateListItem_(?:alpha|lStar) = )(\d+)', lambda m: m.group(1) + str(int(m.group(2)) + 1), s)
s = s.replace('ColorStateListItem_android_color = 0;',
              'ColorStateListItem_android_color = 0;\n        public static final int ColorStateListItem_android_lStar = 2;')
open(sys.argv[1], 'w').write(s)
PY
for pkg in "$app" $(printf '%s\n' "${packages[@]}" | sort -u); do
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  sed "s/^package .*;/package $pkg;/" "$r" > "$out/R.java"
done
