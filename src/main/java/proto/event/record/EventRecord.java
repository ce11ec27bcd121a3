package proto.event.record;

import java.io.Serializable;

/**
 * One queued event as it is stored and uploaded: id (EN), name (MN), expiry (ET), session count (NT), app version
 * code and name (VC, VN), channel (CI) and the encoded bundle (EV).
 */
public class EventRecord implements Serializable {
    /**
     * Kept fixed so records serialized earlier still deserialize; changing it makes them
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    public int en;
    public String mn;
    public long et;
    public int nt;
    public int vc;
    public String vn;
    public String ci;
    /**
     * Holds the bundle already encoded as text.
     */
    public String ev;

    public void setEN(int en) {
        this.en = en;
    }

    public void setMN(String mn) {
        this.mn = mn;
    }

    public void setET(long et) {
        this.et = et;
    }

    public void setNT(int nt) {
        this.nt = nt;
    }

    public void setVC(int vc) {
        this.vc = vc;
    }

    public void setVN(String vn) {
        this.vn = vn;
    }

    public void setCI(String ci) {
        this.ci = ci;
    }

    public void setEV(String ev) {
        this.ev = ev;
    }
}
