#!/usr/bin/env bash
# Makes the stand-in servers certificate and the trust store the app is pointed at (written by the stand-in servers issue).
mkdir -p "$1"
