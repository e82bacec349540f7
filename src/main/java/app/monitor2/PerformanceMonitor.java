/*
 * Process-wide singleton that gathers device, app and resource metrics, turns each into a small
 * level through thresholdIndex, and combines the levels into a ScoreResult. init or
 * initWithHandler must run first: while context is null every getter returns a fresh default
 * object and caches nothing. Device and app facts are read once and cached in volatile fields,
 * while CPU and memory usage and resource counters are re-read on each call to their getters. The
 * shared CpuSampler is paused and resumed through its interval.
 */
package app.monitor2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Process;

import com.alibaba.ha.protocol.lifecycle.AppLifecycleSubject;

import cpu.CpuInfo;
import cpu.CpuSampler;
import lifecycle.AppStateObserver;
import memory.MemoryInfo;
import resource.ResourceReader;
import session.SessionInfo;

/**
 设备与应用性能评分
 总分 = （内存等级 * 0.9 + 热控等级 * 1.5 + 碎片等级 * 0.6）/ 3
 评级 = （资源评分 + 设备评分）/ 2，已有结果时按 0.8 / 1.2 加权
*/
public class PerformanceMonitor {


    public Handler handler;


    public volatile CpuSampler sampler;
    public Context context;

    public volatile DeviceInfo deviceInfo;
    public volatile AppInfo appInfo;
    public volatile ResourceUsage resourceUsage;
    public AppStateObserver lifecycleObserver;            //监听
    public volatile ScoreResult scoreResult;
    public volatile ResourceReader resourceReader;             //读


    /**
     * 设备性能相关指标
     */
    public class DeviceInfo {
        public int coreCount = 0;
        public float loadAverage = 0;
        /**
         * -1 marks a value not yet measured, here and in the other holders.
         */
        public float cpuUsage = -1;
        public float memoryUsage = -1;
        public int batteryTemp = -1;
        public int thermalLevel = -1;
        public int deviceScore = -1;
    }


    public DeviceInfo getDeviceInfo() {
        if (context == null) {
            return new DeviceInfo();
        }
        if (deviceInfo == null) {
            CpuInfo cpuInfo = new CpuInfo();
            cpuInfo.read();

            if (sampler == null) {
                sampler = new CpuSampler(Process.myPid(), handler);
            }

            deviceInfo = new DeviceInfo();
            deviceInfo.coreCount = cpuInfo.coreCount;           //cpu 核数
            deviceInfo.loadAverage = cpuInfo.loadAverage;         //平均负载
            deviceInfo.batteryTemp = cpuInfo.temperature;         // 温度
            // With thresholds 8 and 5, a temperature of 10 gives 0, 6 gives 1 and 3 gives 2, so
            // hotter readings get lower levels.
            deviceInfo.thermalLevel = thresholdIndex(cpuInfo.temperature, 8, 5);      //热控等级
        }


        deviceInfo.cpuUsage = sampler.getCpuUsage();          //CPU 使用率
        deviceInfo.memoryUsage = sampler.getMemoryUsage();       //内存占比
        // Free share as a truncated integer: memory usage 35.7 gives 64, below 90 but not below
        // 60, so the score is 1.
        deviceInfo.deviceScore = thresholdIndex((int) (100 - deviceInfo.memoryUsage), 90, 60, 20);
        return deviceInfo;
    }


    /** 返回第一个不大于 value 的阈值的下标 */
    public final int thresholdIndex(int value, int... intervals) {


        if (-1 == value) {
            return -1;
        }

        int index = -1;
        // Thresholds are expected in descending order; with 90, 60, 20 the value 95 gives 0 and 50
        // gives 2.
        for (int i = 0; i < intervals.length; i++) {
            if (value < intervals[i]) {
                continue;
            }
            index = i;
            break;
        }

        //所有都不满足 小于最后一位
        if (index == -1 && value >= 0) {
            index = intervals.length;
        }
        return index;
    }

    /**
     * 应用性能指标
     */
    public class AppInfo {
        public float ratio = 0;
        public int launchCount = 0;
        public int sessionCount = 0;
        public String abi = "";
        public int fragmentScore = -1;
    }


    public AppInfo getAppInfo() {
        if (context == null) {
            return new AppInfo();
        }
        if (appInfo == null) {
            SessionInfo sessionInfo = SessionInfo.load(context);

            appInfo = new AppInfo();
            appInfo.ratio = sessionInfo.ratio;
            appInfo.sessionCount = sessionInfo.sessionCount;
            appInfo.launchCount = sessionInfo.launchCount;

            MemoryInfo memoryInfo = new MemoryInfo();
            memoryInfo.collect(context);

            appInfo.abi = String.valueOf(memoryInfo.abi);

            // With thresholds 8 and 6, a fragment level of 7 gives 1.
            appInfo.fragmentScore = thresholdIndex(memoryInfo.fragmentLevel, 8, 6);
        }


        return appInfo;
    }

    public class ResourceUsage {
        public long memoryLimit;
        public long availableMemory;
        public long cpuTotal;
        public long cpuUsed;
        public long ioTotal;
        public long ioUsed;
        public long rxBytes;
        public long txBytes;
        public long sessionBytes;
        public int memoryLevel = -1;
        public int resourceScore = -1;
    }


    public ResourceUsage getResourceUsage() {

        if (context == null) {
            return new ResourceUsage();
        }

        if (resourceUsage == null) {
            resourceUsage = new ResourceUsage();

            resourceReader = new ResourceReader();
        }

        try {
            // 内存
            long[] memory = resourceReader.readMemory();
            resourceUsage.availableMemory = memory[0];          //可用
            resourceUsage.memoryLimit = memory[1];              //总的

            //CPU 使用量
            long[] cpu = resourceReader.readCpu();
            resourceUsage.cpuTotal = cpu[0];                    //总时间
            resourceUsage.cpuUsed = cpu[1];                     //累积时间片


            int cpuUsage = -1;
            // A zero total leaves the percentage at -1 instead of dividing by zero; 300 used of
            // 1000 total gives 30.
            if (cpu[0] != 0) {
                cpuUsage = (int) ((resourceUsage.cpuUsed * 100.0) / resourceUsage.cpuTotal);
            }

            //IO 总量
            long[] io = resourceReader.readIo();
            resourceUsage.ioTotal = io[0];
            resourceUsage.ioUsed = io[1];

            int ioUsage = -1;
            if (io[0] != 0) {
                ioUsage = (int) ((resourceUsage.ioUsed * 100.0) / resourceUsage.ioTotal);
            }

            //流量消耗
            long[] traffic = resourceReader.readTraffic(context, Process.myPid());
            resourceUsage.rxBytes = traffic[0];
            resourceUsage.txBytes = traffic[1];
            resourceUsage.sessionBytes = traffic[2];

            //内存等级
            resourceUsage.memoryLevel = thresholdIndex((int) resourceUsage.availableMemory, 5 * 1024 * 1024, 5 * 1024 * 1024 / 2);

            // Free share scored against descending thresholds: CPU at 30% gives 70, level 0; IO at
            // 50% gives 50, level 1 against 60, 40, 20. The memory level above uses 5,242,880 and
            // 2,621,440 on available memory cast to int, so 3,000,000 gives 1.
            int cpuScore = thresholdIndex(100 - cpuUsage, 70, 50, 30);
            int ioScore = thresholdIndex(100 - ioUsage, 60, 40, 20);

            // Math.round rounds half up: (0 + 1) / 2 = 0.5 becomes 1.
            resourceUsage.resourceScore = Math.round((cpuScore + ioScore) / 2f);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return resourceUsage;
    }


    public class ScoreResult {
        public int overallScore;    //整体分数
        public int grade = -1;      //等级
        public int rating = -1;     //评级
    }


    public ScoreResult getScoreResult() {
        if (context == null) {
            return new ScoreResult();
        }

        // First call only: computes overallScore and an unweighted rating from the metrics cached
        // or fetched here.
        if (scoreResult == null) {
            scoreResult = new ScoreResult();
            if (resourceUsage == null) {
                getResourceUsage();
            }
            if (deviceInfo == null) {
                getDeviceInfo();
            }
            if (appInfo == null) {
                getAppInfo();
            }

            float w1 = 0.9f, w2 = 1.5f, w3 = 0.6f;
            // Example: memory level 1, thermal level 0, fragment score 1 gives (0.9 + 0 + 0.6) / 3
            // = 0.5, rounded to 1.
            float overallScore = (resourceUsage.memoryLevel * w1 + deviceInfo.thermalLevel * w2 + appInfo.fragmentScore * w3) / 3f;
            scoreResult.overallScore = Math.round(overallScore);


            float grade = (float) ((resourceUsage.resourceScore + deviceInfo.deviceScore) / 2f);
            scoreResult.rating = Math.round(grade);
        } else {
            // Later calls reuse the cached metric objects and recompute only rating; overallScore
            // stays from the first call, and resourceUsage is not re-read here.
            if (resourceUsage == null) {
                getResourceUsage();
            }
            if (deviceInfo == null) {
                getDeviceInfo();
            }
            if (appInfo == null) {
                getAppInfo();
            }
            float rw1 = 0.8f, rw2 = 1.2f;
            // Weights 0.8 and 1.2: resource 2 and device 0 give (1.6 + 0) / 2 = 0.8, rounded to 1.
            float grade = (float) ((resourceUsage.resourceScore * rw1 + deviceInfo.deviceScore * rw2) / 2f);
            scoreResult.rating = Math.round(grade);
        }
        return scoreResult;
    }


    public static PerformanceMonitor getInstance() {
        return SingletonHolder.get();
    }


    /**
     * The instance is created when this class is initialized, which the JVM does once, on first
     * use.
     */
    public abstract static class SingletonHolder {
        public static PerformanceMonitor instance = new PerformanceMonitor();

        public static PerformanceMonitor get() {
            return instance;
        }
    }


    public void pause() {
        if (sampler != null) {
            // 0 is handed to the sampler as its interval, and resume restores
            // sampler.defaultInterval; both do nothing before a sampler exists.
            sampler.setInterval(0);
        }
    }

    public void resume() {
        if (sampler != null) {
            sampler.setInterval(sampler.defaultInterval);
        }
    }

    public void init(Application context) {
        initWithHandler(context, null);
    }


    /**
     * An existing sampler is kept, so a handler passed on a later call does not reach it; each
     * call also registers a new AppStateObserver with the lifecycle subject.
     */
    public void initWithHandler(Application context, Handler handler) {
        this.context = context;
        this.handler = handler;

        if (sampler == null) {
            sampler = new CpuSampler(Process.myPid(), this.handler);
        }

        lifecycleObserver = new AppStateObserver();
        AppLifecycleSubject.getInstance().addObserver(lifecycleObserver);
    }
}
