/*
 * Turns the first three characters of a product code into a prefix number and returns the country
 * code of the first range that contains it, or null if none does. Ranges are inclusive and are
 * checked in table order. Codes shorter than three characters give null at once.
 */
package barcode.upcean;

/** Maps the GS1 prefix of an EAN-13/UPC-A code to the country that issued it. */
final class CountryCodeReader {
    // Each entry: first prefix, last prefix, country code.
    private static final String[] RANGES = {
            "000,019,US/CA", "030,039,US/CA", "060,139,US/CA", "300,379,FR", "380,380,BG", "383,383,SI", "385,385,HR", "387,387,BA",
            "400,440,DE", "450,459,JP", "460,469,RU", "471,471,TW", "474,474,EE", "475,475,LV",
            "477,477,LT", "480,480,PH", "489,489,HK", "490,499,JP", "500,509,GB", "520,520,GR",
            "528,528,LB", "529,529,CY", "535,535,MT", "539,539,IE", "540,549,BE/LU", "560,560,PT",
            "569,569,IS", "570,579,DK", "590,590,PL", "594,594,RO", "599,599,HU", "600,601,ZA",
            "609,609,MU", "611,611,MA", "613,613,DZ", "619,619,TN", "622,622,EG", "625,625,JO",
            "626,626,IR", "628,628,SA", "629,629,AE", "640,649,FI", "690,699,CN", "700,709,NO",
            "729,729,IL", "730,739,SE", "740,740,GT", "741,741,SV", "742,742,HN", "743,743,NI",
            "744,744,CR", "745,745,PA", "746,746,DO", "750,750,MX", "754,755,CA", "759,759,VE",
            "760,769,CH", "770,770,CO", "773,773,UY", "775,775,PE", "777,777,BO", "779,779,AR",
            "780,780,CL", "784,784,PY", "786,786,EC", "789,790,BR", "800,839,IT", "840,849,ES",
            "850,850,CU", "858,858,SK", "859,859,CZ", "860,860,YU", "865,865,MN", "867,867,KP",
            "869,869,TR", "870,879,NL", "880,880,KR", "885,885,TH", "888,888,SG", "890,890,IN",
            "893,893,VN", "896,896,PK", "899,899,ID", "900,919,AT", "930,939,AU", "940,949,NZ",
            "955,955,MY", "958,958,MO"};

    String getCountryCode(String productCode) {
        if (productCode.length() < 3) {
            return null;
        }
        // For example, "4006381333931" gives prefix 400, which lies in 400..440 and answers "DE".
        // A leading zero, as in "012...", parses to 12, which falls in 000..019.
        int prefix = Integer.parseInt(productCode.substring(0, 3));
        for (String range : RANGES) {
            // Each entry is split again on every call: parts[0] and parts[1] are the inclusive
            // bounds, and parts[2] is the answer.
            String[] parts = range.split(",");
            if (prefix >= Integer.parseInt(parts[0]) && prefix <= Integer.parseInt(parts[1])) {
                return parts[2];
            }
        }
        return null;
    }
}
