#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the compile set, the AAR classes, and R / the resource APK.
#  1. Copies src/main/java to target/app-src, less the files that README.md lists under "## Left out".
#  2. Puts the classes.jar (and libs/*.jar) of each unpacked AAR into target/aar-classes, and lays
#     target/classes anew as hard links to them, so that javac and the tests see them and no class
#     of an earlier build stays behind.
#  3. Rewrites the unpacked library res for Debian's aapt, then runs aapt
#     once over src/main/res and every library's res: R.java for the app and each library package,
#     and target/app.apk with the merged manifest, which Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. compile set
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
awk '/^## Left out/{on=1;next} /^## /{on=0} on && match($0,/`[^`]+`/){print substr($0,RSTART+1,RLENGTH-2)}' README.md > "$T/left-out.txt"
(cd src/main/java && find . -name '*.java' | sed 's|^\./||' | sort) > "$T/all-src.txt"
awk 'NR==FNR{ if ($0 ~ /\/$/) dirs[$0]=1; else ex[$0]=1; next }
     { if ($0 in ex) next; for (d in dirs) if (index($0,d)==1) next; print }' "$T/left-out.txt" "$T/all-src.txt" > "$T/compile-set.txt"
(cd src/main/java && xargs -r -a "../../../$T/compile-set.txt" cp --parents -t "../../../$T/app-src")
echo "compile set: $(wc -l < "$T/compile-set.txt") of $(wc -l < "$T/all-src.txt") files in src/main/java"

# 2. AAR classes (maven-dependency-plugin copies the .aar files; it has no unpacker for them)
mkdir -p "$T/aar-classes" "$T/aar-res" "$T/aar"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "$T/aar/$n" ] || unzip -qo "$f" -d "$T/aar/$n"
done
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  stamp="$T/aar-classes/.done-$n"
  [ -f "$stamp" ] && continue
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$T/aar-classes" 2>&1 | grep -v '^caution' || true; }
  done
  if [ -d "$d/res" ]; then
    rm -rf "$T/aar-res/$n"; mkdir -p "$T/aar-res/$n"; cp -r "$d/res" "$T/aar-res/$n/res"
    # <id name=".."/> -> <item type="id" name=".."/>;  no format= on android: attrs
    find "$T/aar-res/$n/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
    # forward @id/ references in layouts
    find "$T/aar-res/$n/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml" 2>/dev/null || true)
  echo "$pkg" > "$T/aar-res/$n.pkg"
  touch "$stamp"
done
# SmartRefreshLayout's AARs on Maven Central still name the support library: point them at AndroidX
[ -d "$T/aar-classes/com/scwang" ] && find "$T/aar-classes/com/scwang" -name '*.class' -exec perl build/jetify.pl {} +
rm -rf "$T/classes"; cp -al "$T/aar-classes" "$T/classes"

# 3. aapt
GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
args=(-S src/main/res)
pkgs=()
for d in "$T"/aar-res/*/; do args+=(-S "${d}res"); done
for f in "$T"/aar-res/*.pkg; do p=$(cat "$f"); [ -n "$p" ] && [ -d "$T/aar-res/$(basename "$f" .pkg)/res" ] && pkgs+=("$p"); done
pkgs+=(com.galrario.reader)  # the reader module (com.galrario.reader) reads its animations through its own R
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/app.apk" --extra-packages "$extra"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velvitra.ellatia
PROPS
[ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets" >> "$T/classes/com/android/tools/test_config.properties"
echo "R: $(find "$GEN" -name R.java | wc -l) R classes"
