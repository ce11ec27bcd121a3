#!/bin/bash
# Mirrors src/main/java into target/src as symbolic links, leaving out the files that pom.xml lists
# in the property build.leftout (paths under src/main/java, one per line); both compilers read target/src.
set -e
rm -rf target/src; mkdir -p target/src
cp -rs "$PWD/src/main/java/." target/src/
for f in $1; do rm -f "target/src/$f"; done
