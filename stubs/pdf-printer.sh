#!/usr/bin/env bash
# Printer stand-in: the printer is a device, so CUPS with its PDF printer (cups-pdf) takes its place.
# Starts cupsd when it is not running and makes "PDF" the default queue; a printed job lands as a PDF in ~/PDF.
set -e
if ! pgrep -x cupsd > /dev/null; then
	cupsd
	for i in $(seq 1 50); do
		lpstat -r 2> /dev/null | grep -q "is running" && break
		sleep 0.2
	done
fi
lpadmin -p PDF -v cups-pdf:/ -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd -E
lpadmin -d PDF
