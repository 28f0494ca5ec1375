#!/usr/bin/env bash
# Android build steps Maven has no plugin for; called from maven-antrun-plugin.
#
#   android.sh classes <aar-files-dir> <classes-dir>
#       Unzip the classes of every <aar-files-dir>/*.aar (classes.jar and libs/*.jar) into <classes-dir>.
#
#   android.sh aapt <src/main> <aar-files-dir> <work-dir> <out-dir> <gen-dir>
#       Compile the app's and all AARs' resources with Debian's aapt (aapt1, API 29 framework) into
#       <out-dir>/resources.ap_ (the resource apk Robolectric loads: binary manifest,
#       resources.arsc, res/, assets/) and write R.java (final ids) into <gen-dir> for the app's
#       package, for every AAR whose classes use their own package's R class, and for
#       com.qmuiteam.qmui (the app reads R.id.qmui_click_timestamp from it) and
#       com.haibin.calendarview (its stand-in reads R.styleable.CalendarView). Glide's R loses its
#       string class: src/main/java/com/bumptech/glide/R$string.java is the project's own.
set -euo pipefail

die() { echo "android.sh: $*" >&2; exit 1; }
need() { command -v "$1" >/dev/null || die "$1 not found: apt-get install -y $2"; }
# unzip exits 11 when a name pattern matched nothing (an AAR without res/, say): not an error here
uz() { unzip -qq -o "$@" >/dev/null 2>&1 || [ $? -eq 11 ] || die "unzip $* failed"; }

classes() {
  local files=$1 out=$2 aar tmp j
  need unzip unzip
  mkdir -p "$out"
  tmp=$(mktemp -d)
  shopt -s nullglob
  for aar in "$files"/*.aar; do
    rm -rf "${tmp:?}"/*
    uz "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp"
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      uz "$j" -x 'META-INF/MANIFEST.MF' -d "$out"
    done
  done
  rm -rf "$tmp"
}

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

aapt_run() {
  local main=$1 files=$2 work=$3 out=$4 gen=$5
  local fw=/usr/share/android-framework-res/framework-res.apk manifest=$main/AndroidManifest.xml
  need aapt aapt
  need unzip unzip
  [ -f "$fw" ] || die "$fw missing: apt-get install -y android-framework-res"

  # 1. unpack res/, AndroidManifest.xml and classes.jar of each AAR into <work>/<name>/
  rm -rf "$work" && mkdir -p "$work"
  local aar d
  shopt -s nullglob
  for aar in "$files"/*.aar; do
    d="$work/$(basename "$aar" .aar)"
    mkdir -p "$d"
    uz "$aar" 'res/*' 'AndroidManifest.xml' 'classes.jar' -d "$d"
  done

  # 2. make AAR resources digestible for aapt1 / API 29
  local f
  #  - android:lStar is API 31; androidx.core >= 1.7 declares it in declare-styleable
  #    ColorStateListItem. Make it an app attribute whose generated field keeps the name core's
  #    classes read: R.styleable.ColorStateListItem_android_lStar.
  for f in $(grep -rl --include='*.xml' '<attr name="android:lStar"/>' "$work"/*/res || true); do
    sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$f"
  done
  #  - aapt1 does not know the <id name="..."/> short form (activity 1.5, lifecycle 2.5, savedstate 1.2)
  for f in $(grep -rlE --include='*.xml' '<id name="[^"]*" */>' "$work"/*/res || true); do
    sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$f"
  done

  # 3. -S for every non-empty AAR res/ (after the app's own res/, which wins), and the packages that
  #    need an R: those whose classes reference <package>/R$...
  local res_args=() pkgs=() app_pkg p n
  app_pkg=$(pkg_of "$manifest")
  for d in "$work"/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/classes.jar" ] || continue
    p=$(pkg_of "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] || continue
    # (grep -c reads everything: with grep -q, unzip could die of SIGPIPE and pipefail says "no")
    n=$(unzip -p "$d/classes.jar" '*.class' 2>/dev/null | grep -caF "${p//.//}/R\$" || true)
    [ "${n:-0}" -gt 0 ] && pkgs+=("$p")
  done
  local extra
  pkgs+=(com.qmuiteam.qmui com.haibin.calendarview)
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

  # 4. one aapt run: the resource apk and the R.java files
  rm -rf "$gen" && mkdir -p "$gen" "$out"
  local assets=()
  [ -d "$main/assets" ] && assets=(-A "$main/assets")
  aapt package -f -m --auto-add-overlay \
    -M "$manifest" -I "$fw" \
    -S "$main/res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$gen" -F "$out/resources.ap_"
  local glide_r=$gen/com/bumptech/glide/R.java
  [ ! -f "$glide_r" ] || sed -i '/public static final class string {/,/^    }/d' "$glide_r"
  echo "android.sh: $out/resources.ap_ and R.java for $app_pkg + ${#pkgs[@]} library packages: $extra"
}

cmd=${1:-}; shift || true
case $cmd in
  classes) classes "$@" ;;
  aapt) aapt_run "$@" ;;
  *) die "usage: android.sh classes|aapt ..." ;;
esac
