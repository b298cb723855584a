/*
 * Process-wide logger that sends each RtLog to a LogSink as one text line and, when a reporter is
 * set, to a ReportSink as event name plus the log's string form. init must run first to install
 * the sinks and config. The two flags and the JSON config are only stored for callers to read
 * through the getters.
 */
package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.model.RtLog;
import com.kwai.adclient.kscommerciallogger.sink.LogSink;
import com.kwai.adclient.kscommerciallogger.sink.ReportSink;

import org.json.JSONObject;

public final class CommercialLogger {
    private LogSink logger;
    private ReportSink reporter;
    private JSONObject jsonConfig;
    private boolean isDebug = false;
    private boolean reportEnabled = false;

    /**
     * Builds the single instance lazily on the first call; later calls return that same object.
     */
    static final class SingletonHolder {
        private static CommercialLogger instance;

        public static CommercialLogger getInstance() {
            if (instance == null) {
                instance = new CommercialLogger();
            }
            return instance;
        }
    }

    private CommercialLogger() {
    }

    public static CommercialLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Replaces every setting at once. A null sink turns off that output, because log and writeLog
     * check for it before use. The exception is the null-rtLog error path, which needs a logger.
     */
    public final void init(LogSink logger, ReportSink reporter, JSONObject jsonConfig, boolean isDebug,
            boolean reportEnabled) {
        this.logger = logger;
        this.reporter = reporter;
        this.jsonConfig = jsonConfig;
        this.isDebug = isDebug;
        this.reportEnabled = reportEnabled;
    }

    public final JSONObject getJsonConfig() {
        return this.jsonConfig;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final boolean isReportEnabled() {
        return this.reportEnabled;
    }

    public final void log(RtLog rtLog) {
        if (rtLog == null) {
            this.logger.logError("KSCommercialLogger", "rl rtLog is null please check it");
        } else {
            this.writeLog(rtLog);
            // reportEnabled is not consulted here; only the presence of a reporter decides whether
            // the event is reported.
            if (this.reporter != null) {
                this.reporter.report(rtLog.getEventName(), rtLog.toString());
            }

        }
    }

    private void writeLog(RtLog rtLog) {
        if (this.logger != null) {
            String tag = rtLog.getTag();
            // A missing category, sub-category or scene becomes an empty string. Each part keeps
            // its place between single spaces, so a log with no category yields a message starting
            // with a space.
            String category = rtLog.getCategory() == null ? "" : rtLog.getCategory().value;
            String subCategory = "";
            if (rtLog.getSubCategory() != null) {
                subCategory = rtLog.getSubCategory().value;
            }
            String scene = "";
            if (rtLog.getScene() != null) {
                scene = rtLog.getScene().getValue();
            }
            // Every field reaches the sink: the tag, then the others in one message.
            this.logger.log(tag, category + " " + subCategory + " " + scene + " " + rtLog.getBizType()
                    + " " + LogUtils.format(rtLog.getMessage()) + " " + LogUtils.format(rtLog.getExtra()));
        }
    }
}
