/*
 * Holds the fields of one download. The constructor zeroes status and both counters and allots two
 * response header slots.
 */
package com.evnelia.market.downloader;

final class DownloadInfo {

	String mimeType;
	String fileName;
	int status;
	String uri;
	int numFailed;
	int downloadId;
	int numRetries;
	String responseHeaders[];

    DownloadInfo()
    {
        status = 0;
        numFailed = 0;
        numRetries = 0;
        responseHeaders = new String[2];
    }
}
