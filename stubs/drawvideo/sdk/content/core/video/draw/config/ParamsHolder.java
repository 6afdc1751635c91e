// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the extra report parameters of a page.
package sdk.content.core.video.draw.config;

import java.util.HashMap;
import java.util.Map;

public class ParamsHolder {
    public final Map<String, Object> extras = new HashMap<>();
}
