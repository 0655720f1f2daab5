#!/usr/bin/env bash
# Starts the app as Android would, under Robolectric, against the clinic backend stand-in
# (stubs/backend) on 127.0.0.1 with its sample data, and prints what the first screen shows.
# Usage: ./start.sh [phone password]   (the sample doctor: ./start.sh 13800000001 123456)
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-18061}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="target/test-classes:target/classes:$(cat target/classpath.txt)"
java -cp "$cp" com.melsatra.bowen.backend.ClinicBackend stubs/backend/sample/clinic.json "$port" &
backend=$!
trap 'kill $backend' EXIT
java -cp "$cp" -Duser.timezone=Asia/Shanghai -Drobolectric.usePreinstrumentedJars=false \
  -Dbowen.server="http://127.0.0.1:$port/" -Dstart.phone="${1:-}" -Dstart.password="${2:-}" \
  org.junit.runner.JUnitCore com.melsatra.bowen.Start
