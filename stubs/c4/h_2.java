// Stand-in for a Java time helper of the merged libraries (not served here).
package c4;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class h_2 {
    public static OffsetDateTime m(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static String j(LocalDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}
