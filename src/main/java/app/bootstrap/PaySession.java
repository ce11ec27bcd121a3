/*
 * Keeps a payment entitlement session that observers can watch. updateEquities takes an equity
 * holder and derives the end time, remaining play count and display name from its base, time-based
 * and frequency-based parts, then saves the holder's JSON to preferences. Each setter stores a
 * value and notifies observers only when it differs from the current one, so repeated updates with
 * equal data stay silent. isValid says whether the entitlement is usable now, from the paid flag
 * or the stored holder, and may emit a status event as a side effect. toString and describe report
 * these values as JSON, which also runs isValid.
 */
package app.bootstrap;

import app.equity.EquityHolder;
import app.equity.EquityRecord;
import app.equity.EquityTimes;
import app.core.bootstrap.equity.EquityWindow;
import ctt.settings.StatusProbe;
import app.core.bootstrap.storage.PrefsHelper;
import app.bootstrap.core.events.SessionEvent;
import app.bootstrap.core.events.Tracker;
import app.serial.json.JsonEncoder;
import app.serial.json.annotations.JsonField;
import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;
import sdk.core.api.SdkFacade;

import java.util.Observable;

import org.json.JSONObject;

public final class PaySession extends Observable {
    /**
     * Last holder passed to updateEquities; isValid reads this directly rather than the derived
     * fields below.
     */
    public @JsonField(
            value = "mEquities"
    ) EquityHolder equities;
    /**
     * Remaining uses: the frequency part's times if present, else the base count, else 0.
     */
    public @JsonField(
            value = "times"
    ) int playTimes;
    /**
     * Millisecond end of the entitlement, compared with System.currentTimeMillis in isPaidOut.
     */
    public @JsonField(
            value = "endTime"
    ) long endTime;
    /**
     * Volatile, so a flag set on one thread is seen by isValid on another; when true it alone
     * makes isValid return true.
     */
    public @JsonField(
            value = "paySuccessState"
    ) volatile boolean paySuccess;
    /**
     * Never null: it starts empty and setEquityName rejects null.
     */
    public String equityName = "";


    /**
     * Exposed to JSON under the equityName key; returns the same field as getEquityName.
     */
    public final @JsonField("equityName")  String getName() {
        return equityName;
    }

    public final String getEquityName() {
        return equityName;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getExpiryTime() {
        return getEndTime();
    }

    public final void updateEquities(final EquityHolder equities) {
        // Records a tracker screen event before any state changes.
        Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}), null, 2, null);
        this.equities = equities;
        // Defaults used when a part is missing, so a null holder resets end time and play count to
        // 0.
        long tempEndTime = 0L;
        int tempNum = 0;
        String tempEquityName = "";
        if (equities != null && equities.getBaseEquity() != null) {
            EquityRecord baseEquity = equities.getBaseEquity();
            tempEndTime = baseEquity.getTimestamp();
        }

        if (this.equities != null && this.equities.getBaseEquity() != null) {
            EquityRecord baseEquity = this.equities.getBaseEquity();
            tempNum = baseEquity.getCount();
        }

        if (this.equities != null && this.equities.getBaseEquity() != null) {
            EquityRecord baseEquity = this.equities.getBaseEquity();
            if (baseEquity.getLabel() != null) {
                tempEquityName = baseEquity.getLabel();
            }
        }

        // A time-based part overrides the base timestamp. Example: base timestamp 1000 and window
        // end 5000 give endTime 5000.
        if (equities != null && equities.getTimeBasedEquity() != null) {
            EquityWindow timeBased = equities.getTimeBasedEquity();
            tempEndTime = timeBased.getEndTime();
        }

        this.setEndTime(tempEndTime);
        // A frequency part overrides the base count; with base count 3 and no frequency part,
        // playTimes becomes 3.
        if (equities != null && equities.getFrequencyBasedEquity() != null) {
            EquityTimes frequencyBased = equities.getFrequencyBasedEquity();
            tempNum = frequencyBased.getTimes();
        }

        this.setPlayTimes(tempNum);
        // Name precedence runs base, then time-based, then frequency-based, each applied only when
        // its label is non-empty, so the last non-empty label wins. If none is non-empty,
        // equityName keeps its previous value instead of being reset.
        boolean hasBaseName = false;
        String label;
        if (equities != null && equities.getBaseEquity() != null) {
            EquityRecord baseEquity = equities.getBaseEquity();
            label = baseEquity.getLabel();
            if (label != null) {
                hasBaseName = label.length() > 0;
            }
        }

        if (hasBaseName) {
            if (equities != null && equities.getBaseEquity() != null) {
                EquityRecord baseEquity = equities.getBaseEquity();
                if (baseEquity.getLabel() != null) {
                    tempEquityName = baseEquity.getLabel();
                }
            }

            this.setEquityName(tempEquityName);
        }

        boolean hasTimeBasedName = false;
        if (equities != null && equities.getTimeBasedEquity() != null) {
            EquityWindow timeBased = equities.getTimeBasedEquity();
            label = timeBased.getEquityName();
            if (label != null) {
                hasTimeBasedName = label.length() > 0;
            }
        }

        if (hasTimeBasedName) {
            if (equities != null && equities.getTimeBasedEquity() != null) {
                EquityWindow timeBased = equities.getTimeBasedEquity();
                if (timeBased.getEquityName() != null) {
                    tempEquityName = timeBased.getEquityName();
                }
            }

            this.setEquityName(tempEquityName);
        }

        boolean hasFrequencyName = false;
        if (equities != null && equities.getFrequencyBasedEquity() != null) {
            EquityTimes frequencyBased = equities.getFrequencyBasedEquity();
            label = frequencyBased.getEquityName();
            if (label != null) {
                hasFrequencyName = label.length() > 0;
            }
        }

        if (hasFrequencyName) {
            if (equities != null && equities.getFrequencyBasedEquity() != null) {
                EquityTimes frequencyBased = equities.getFrequencyBasedEquity();
                if (frequencyBased.getEquityName() != null) {
                    tempEquityName = frequencyBased.getEquityName();
                }
            }

            this.setEquityName(tempEquityName);
        }

        // The holder passed in is encoded, logged and stored under PrefsHelper's fixed name and
        // key, overwriting the stored copy on every call.
        String encoded = (new JsonEncoder()).encode(equities);
        Tracker.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + encoded, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PrefsHelper.putString(
                PrefsHelper.prefsName,
                SdkFacade.getContext(),
                PrefsHelper.prefsKey,
                encoded
        );
    }

    public final int getTimes() {
        return this.playTimes;
    }

    public final int getPlayTimes() {
        return this.playTimes;
    }

    /**
     * Usable if paid, or if any part still grants access: window end after now, frequency times
     * above 0, or base count above 0 or base timestamp after now. Example: unpaid, base count 0,
     * base timestamp now minus 1 and no other parts gives false.
     */
    public final boolean isValid() {
        // A paid session returns at once, skipping both the part checks and the status event.
        if (this.paySuccess) {
            return this.paySuccess;
        }
        else {
            boolean ret = false;
            long now = System.currentTimeMillis();
            if (this.equities != null) {
                if (this.equities.getTimeBasedEquity() != null) {
                    EquityWindow timeBased = this.equities.getTimeBasedEquity();
                    Intrinsics.checkNotNull(timeBased);
                    if (timeBased.getEndTime() > now) {
                        ret = true;
                    }
                }

                if (this.equities.getFrequencyBasedEquity() != null) {
                    EquityTimes frequencyBased = this.equities.getFrequencyBasedEquity();
                    Intrinsics.checkNotNull(frequencyBased);
                    if (frequencyBased.getTimes() > 0) {
                        ret = true;
                    }
                }

                if (this.equities.getBaseEquity() != null) {
                    EquityRecord baseEquity = this.equities.getBaseEquity();
                    Intrinsics.checkNotNull(baseEquity);
                    if (baseEquity.getCount() <= 0) {
                        baseEquity = this.equities.getBaseEquity();
                        Intrinsics.checkNotNull(baseEquity);
                        if (baseEquity.getTimestamp() > now) {
                            ret = true;
                        }
                    } else {
                        ret = true;
                    }
                }
            }

            // Only while the probe is enabled, a status event records now, the window end, the
            // remaining times, the base count and timestamp, and the result; absent parts appear
            // as the text null.
            if (StatusProbe.INSTANCE.isEnabled()) {
                SessionEvent tempPayMessage = new SessionEvent();
                tempPayMessage.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                tempPayMessage.setTimestamp(now);
                Long windowEnd = null;
                String value;
                if (this.equities != null && this.equities.getTimeBasedEquity() != null) {
                    EquityWindow timeBased = this.equities.getTimeBasedEquity();
                    windowEnd = timeBased.getEndTime();
                }

                value = String.valueOf(windowEnd);
                tempPayMessage.setName(value);
                Integer remainingTimes = null;
                if (this.equities != null && this.equities.getFrequencyBasedEquity() != null) {
                    EquityTimes frequencyBased = this.equities.getFrequencyBasedEquity();
                    remainingTimes = frequencyBased.getTimes();
                }

                value = String.valueOf(remainingTimes);
                tempPayMessage.setExtra(value);
                StringBuilder builder = new StringBuilder();
                // Base count and base timestamp joined by a decoded string; each becomes null text
                // when the holder or its base part is missing.
                String description = builder.append(this.equities != null && this.equities.getBaseEquity() != null ? this.equities.getBaseEquity().getCount() : null).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.equities != null && this.equities.getBaseEquity() != null ? this.equities.getBaseEquity().getTimestamp() : null).toString();
                tempPayMessage.setDescription(description);
                value = String.valueOf(ret);
                tempPayMessage.setDetail(value);
                tempPayMessage.toParams().toWrapper();
            }

            return ret;
        }
    }

    /**
     * Gives the same JSON as toString, so it also runs isValid and its side effect.
     */
    public final String describe() {
        return this.toString();
    }

    /**
     * Notifies observers only on a real change, so writing the same value twice sends one
     * notification.
     */
    public final void setEndTime(long endTime) {
        if (this.endTime != endTime) {
            this.endTime = endTime;
            this.notifyChange(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void setPlayTimes(int playTimes) {
        if (playTimes != this.playTimes) {
            this.playTimes = playTimes;
            this.notifyChange(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void setEquityName(String equityName) {
        // Throws on a null name before comparing, which keeps the field non-null.
        Intrinsics.checkNotNullParameter(equityName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!Intrinsics.areEqual(this.equityName, equityName)) {
            this.equityName = equityName;
            this.notifyChange(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setChanged must come first: Observable.notifyObservers does nothing unless the changed flag
     * is set, and it clears that flag afterwards.
     */
    public final void notifyChange(String message) {
        this.setChanged();
        this.notifyObservers(message);
    }

    public final void setPaySuccess(boolean paySuccess) {
        // Only a switch to true notifies observers; clearing the flag changes state silently.
        if (paySuccess != this.paySuccess) {
            this.paySuccess = paySuccess;
            if (paySuccess) {
                this.notifyChange(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Calls isValid, so building this text can emit the status event too.
            boolean flag = this.isValid();
            json.put(key, flag);
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = this.equityName;
            json.put(key, text);
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = this.endTime;
            json.put(key, time);
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
            int count = this.playTimes;
            json.put(key, count);
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Paid-out state is computed from paySuccess, playTimes and endTime at call time.
            flag = this.isPaidOut();
            json.put(key, flag);
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Adds the summary of CrashInfoFactory's current report.
            text = CrashInfoFactory.INSTANCE.getReport().getSummary();
            json.put(key, text);
            String result = json.toString();
            Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only satisfies the compiler; the caught
            // throwable propagates unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Alias for setPaySuccess, with the same notify-only-on-true rule.
     */
    public final void setPaidOut(boolean paid) {
        setPaySuccess(paid);
    }

    // Signed in as the SDK's host sees it: a user to sync for, once the privacy agreement is accepted.
    public final boolean isLoggedIn() {
        CharSequence user = SdkHost.hostState.getInput().getText();
        // False when the input is not ready or when its text is null or empty.
        return SdkHost.hostState.getInput().isReady() && user != null && user.length() > 0;
    }

    public final boolean isPaidOut() {
        // Paid out means paid, no uses left and past the end time. Example: paid, playTimes 0,
        // endTime 1000 and now 2000 give true; with playTimes 1 the result is false.
        if (this.paySuccess && this.playTimes <= 0) {
            return System.currentTimeMillis() > this.endTime;
        } else {
            return false;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
