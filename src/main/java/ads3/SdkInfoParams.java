package ads3;

import com.adjust.sdk.Adjust;

import decoder.StringDecoder;

import java.util.HashMap;

final class SdkInfoParams extends HashMap<String, Object> {
  SdkInfoParams() {
    put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    put(StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
  }
}
