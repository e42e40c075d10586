#!/bin/bash
# Compile app + AAR resources with Debian's aapt (v1) against API 29 framework-res.apk,
# emit R.java for the app and every AAR package that has resources, a resource apk,
# and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
# unpack each AAR; its classes.jar (and libs/*.jar) go into target/classes, which is on
# the compile and the test class path
# a build over an earlier one starts from its sources too: kapt over earlier output leaves the Kotlin
# classes' Dagger factories out, so the compilers' outputs (and the AAR classes in them) are made anew
rm -rf "$T/aar" "$T/classes" "$T/kaptStubs" "$T/generated-sources/kapt" "$T/generated-sources/kaptKotlin"
mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  unzip -q -o "$f" -d "$d"
  # aapt v1 syntax fixes: <id name=".."/> -> <item type="id" name=".."/>; no format= on android: attrs
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # API 29 aapt cannot link -v30+ resources (they use API 30+ attrs/colours): drop them
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    # aapt v1 has no percentages in <dimen>: make such a dimen a <fraction>
    for v in $(grep -rhoE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$d/res" | sed -E 's/<dimen name="([^"]+)".*/\1/'); do
      grep -rlE "name=\"$v\"|@dimen/$v\b" "$d/res" | xargs sed -i -E \
        -e "s#<dimen name=\"$v\">([0-9.]+%)</dimen>#<fraction name=\"$v\">\1</fraction>#" -e "s#@dimen/$v\b#@fraction/$v#g"
    done
    # aapt v1 rejects a forward @id/x reference that aapt2 accepts: make each one @+id/x
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null
  done
done
# sources as the compilers see them: a copy of src/main/java without the files of the build list
# (build-list.txt: first-commit files not in the build yet, one path a line) and without the
# pre-generated @Provides factories (Dagger regenerates those -> "duplicate class"); it keeps
# existing X_Factory (@Inject constructors) and X_MembersInjector
rm -rf "$T/src-main" && mkdir -p "$T/src-main" && cp -a src/main/java/. "$T/src-main/"
grep -v '^#' build-list.txt | sed -n 's#^src/main/java/##p' | (cd "$T/src-main" && xargs -r rm -f)
find "$T/src-main" -name '*Module_*Factory.java' -delete
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
RES=(-S src/main/res)
[ -d src/main/assets ] && RES+=(-A src/main/assets)
PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  RES+=(-S "${d%/}/res"); PKGS+=("$p")
done
# R for the app's library packages too; none for the packages whose R.java the first commit holds
# (their ids are pinned in res/values/public.xml)
PKGS+=(bluemoon.com.lib_x5 cn.com.daltator.lib_common cn.com.daltator.lib_module cn.com.daltator.lib_widget
  cn.com.daltator.lib_iflytek cn.com.daltator.liblog cn.com.daltator.mapnavigation.lib cn.com.valnelor.lib_picture)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
