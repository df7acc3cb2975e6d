#!/bin/bash
# Builds the stand-in for the Finale host (not Finale): the JNI library of the Pdk natives.
# Usage: build.sh OUTPUT_DIR [JAVA_HOME]   (Maven runs it before compiling; see pom.xml)
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-$here/../../target/native}
jh=${2:-${JAVA_HOME:-}}
# The JDK holding include/jni.h: the one given, else the one of javac on the PATH.
if [ ! -f "$jh/include/jni.h" ]; then jh=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")"); fi
case "$(uname -s)" in
    Darwin) os=darwin; lib=libfinalestub.dylib ;;
    *) os=linux; lib=libfinalestub.so ;;
esac
mkdir -p "$out"
if [ "$out/$lib" -nt "$here/finalestub.c" ]; then exit 0; fi
gcc -shared -fPIC -O2 -Wall -I"$jh/include" -I"$jh/include/$os" -o "$out/$lib" "$here/finalestub.c"
