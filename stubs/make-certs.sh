#!/usr/bin/env bash
# Stands in for the public certificates of the platform backend and the sign-in service: makes, with the JDK's
# keytool, one self-signed certificate for every stand-in host name (SAN) into $1/server.p12 (used by
# stubs/src/test/java/.../StubServers.java) and $1/truststore.jks (password changeit) that holds it, which the
# test JVM is pointed at with -Djavax.net.ssl.trustStore. Kept when both files exist already.
set -euo pipefail
out="$1"
mkdir -p "$out"
[ -s "$out/server.p12" ] && [ -s "$out/truststore.jks" ] && exit 0
rm -f "$out/server.p12" "$out/truststore.jks" "$out/server.crt"
names="api.example otp-api.example login-tenant.example login.tenant.example downloads.example localhost"
san="$(for n in $names; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1"
keytool -genkeypair -noprompt -alias stub-servers -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=api.example, O=Stand-in servers" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub-servers -keystore "$out/server.p12" -storepass changeit -file "$out/server.crt"
keytool -importcert -noprompt -alias stub-servers -file "$out/server.crt" \
  -storetype JKS -keystore "$out/truststore.jks" -storepass changeit
