package cn.shuzilm.core;

/** Stand-in for the Shuzilm device-id SDK's result callback (cn.shuzilm.core, a vendor AAR no registry serves). */
public interface Listener {
    void handler(String result);
}
