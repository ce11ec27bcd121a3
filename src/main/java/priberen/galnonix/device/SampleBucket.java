package priberen.galnonix.device;

import android.content.Context;

import java.util.HashMap;
import java.util.zip.CRC32;

import sdk.core.api.SdkFacade;
import sdk.app.core.host.StringDecoder;

public class SampleBucket {

    //Buckets are 1 based.
    public static HashMap<String, Integer> bucketCache = new HashMap<>(4);

    public static boolean isSampled(Context context, int rateInthousands) {
        return isInRange(context, 0, rateInthousands, 1000);
    }

    public static boolean isInRange(Context context, int min, int max, int totalBuckets) {

        //Reject invalid ranges, including negative numbers.
        if (totalBuckets <= 0 || min < 0 || max < 0 || min > totalBuckets || max > totalBuckets || min > max) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBuckets + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max);
        }

        if (max == 0) {
            return false;
        }

        String cacheKey = "" + totalBuckets;
        Integer bucket = bucketCache.get(cacheKey);
        if (bucket == null) {
            CRC32 crc = new CRC32();
            crc.update(SdkFacade.getServerUrl().getBytes());
            bucket = (int)(crc.getValue() % totalBuckets) + 1;
            bucketCache.put(cacheKey, bucket);
        }

        if (bucket > 0 && bucket >= min && bucket <= max) {
            return true;
        } else {
            return false;
        }
    }


}
