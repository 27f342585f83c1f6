#!/usr/bin/env bash
# Mirror the sources named in build-files.txt into target/selected-src (the only source root
# of src/main/java that kotlinc and javac see). A line names a file or a folder (all .kt and
# .java files below it); a line starting with '-' leaves a file or folder out again. Keeps
# mtimes (cp -p) so javac's staleness check still works, and deletes files that left the list.
set -euo pipefail
BASE=$1; DEST=$2
LIST="$BASE/build-files.txt"
mkdir -p "$DEST"
want=$(mktemp); have=$(mktemp); out=$(mktemp); trap 'rm -f "$want" "$have" "$out"' EXIT
missing=0
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | sed 's/[[:space:]]*$//'); [ -n "$line" ] || continue
  sign=+; case $line in -*) sign=-; line=$(echo "${line#-}" | sed 's/^[[:space:]]*//');; esac
  rel=${line#./}; rel=${rel#src/main/java/}; rel=${rel%/}
  if [ -z "$rel" ] || [ "$rel" = src/main/java ]; then rel=.; fi
  if [ -d "$BASE/src/main/java/$rel" ]; then
    (cd "$BASE/src/main/java" && find "$rel" -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | sed "s/^/$sign /"
  elif [ -f "$BASE/src/main/java/$rel" ]; then echo "$sign $rel"
  else echo "build-files.txt: no such file or folder src/main/java/$rel" >&2; missing=1; fi
done < "$LIST" > "$out"
[ $missing = 0 ] || exit 1
awk '{ if ($1 == "+") s[substr($0, 3)] = 1; else delete s[substr($0, 3)] } END { for (f in s) print f }' "$out" | sort > "$want"
if [ -s "$want" ]; then (cd "$BASE/src/main/java" && xargs -d '\n' cp -p -u --parents -t "$DEST" < "$want"); fi
(cd "$DEST" && find . -type f | sed 's#^\./##' | sort) > "$have"
comm -13 "$want" "$have" | (cd "$DEST" && xargs -r -d '\n' rm -f)
find "$DEST" -mindepth 1 -type d -empty -delete 2>/dev/null || true
echo "select-sources: $(wc -l < "$want") files"
