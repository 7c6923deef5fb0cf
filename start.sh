#!/bin/sh
# Starts the backend stand-in (stubs/backend) with a listings data file, then the app's launcher Activity under
# Robolectric for a listing id; prints what the screen shows and saves target/screenshot-<id>.png.
# Usage: ./start.sh [listing-id] [data-file]   (defaults: 1001, stubs/backend/listings.json)
set -e
[ -n "$2" ] && data=$(realpath "$2")
cd "$(dirname "$0")"
data=${data:-stubs/backend/listings.json}
exec ./test.sh -Dtest=AppStart -Dlisting.id="${1:-1001}" -Dlisting.data="$data"
