// Stand-in for the Aliyun EMAS APM crash analysis, which no registry serves: it accepts the calls and does nothing further.
package com.aliyun.emas.apm.crash;

public class ApmCrashAnalysis {
    private static final ApmCrashAnalysis INSTANCE = new ApmCrashAnalysis();

    public static ApmCrashAnalysis getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }
}
