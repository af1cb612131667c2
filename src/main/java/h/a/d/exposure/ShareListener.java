/*
 * Its default method returns a new ExposureData with params left null on every call.
 */
package h.a.d.exposure;

public interface ShareListener {

    /**
     * 获取曝光数据
     */
    default ExposureData getExposureData() {
        return new ExposureData();
    }

}
