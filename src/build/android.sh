#!/usr/bin/env bash
# Builds what Maven can't for an Android app. Maven copies the AndroidX AARs to target/aar-files
# (and those only the tests use to target/test-aar-files); this unpacks them, puts their classes in
# the output folders, and links the app's resources with theirs through Debian's aapt. That writes
# R.java for the app and for each library package, and the resource package, with the manifest and
# assets, that Robolectric loads. androidx.cardview's R is the project's own (src/main/java), so
# none is written for it.
set -euo pipefail
cd "$(dirname "$0")/../.."
target=$PWD/target

unpack() { # the folder of AARs, where each one's folder goes, where their classes go
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    local dir=$2/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    (cd "$3" && jar xf "$dir/classes.jar")
  done
}
unpack "$target/aar-files" "$target/aar" "$target/classes"
[ -d "$target/test-aar-files" ] && unpack "$target/test-aar-files" "$target/test-aar" "$target/test-classes"

res=(-S src/main/res)
packages=()
for lib in "$target"/aar/*/; do
  if [ -d "$lib/res" ]; then
    # aapt knows ids only in the form <item type="id">, not the shorter <id> of newer AARs.
    find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$lib/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  [ "$package" = androidx.cardview ] || packages+=("$package")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
