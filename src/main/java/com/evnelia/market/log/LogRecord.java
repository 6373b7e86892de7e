/*
 * Package-private holder for one log record's type, package name, timestamp and status.
 */
package com.evnelia.market.log;

final class LogRecord {

    int type;

    String packageName;

    long timestamp;

    int status;

    LogRecord() {

    }
}
