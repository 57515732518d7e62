/*
 * Holds a fixed table of telephone dialing prefixes paired with country and territory names, kept
 * as one JSON text in a static string. The class has no methods, so callers read the string and
 * parse it themselves into whatever lookup they need.
 */
package com.brinerio.gsem.profile;

/**
 * Only a holder for the static string below: no instance state, no constructor logic and no
 * parsing, so creating an instance adds nothing over reading the field through the class name.
 */
public class CountryCodes {

    /**
     * The text is one JSON object whose single key "CountryCode" maps to an array of objects, each
     * with a string "Code" and a string "Value", ordered alphabetically by Value. The escaped
     * quotes and "\n" pieces only produce indented, line-broken JSON, and a parser ignores that
     * whitespace. Codes are free text rather than numbers, with varying spacing such as "+1 684"
     * beside "+1664", so compare them as strings or normalize spaces first. A code can belong to
     * several names: looking up "+1" finds Canada first and United States later. The field is
     * public and not final, so any code can replace it.
     */
    public static String countryCodesJson = "{\n" +
            "  \"CountryCode\": [\n" +
            "    {\n" +
            "      \"Code\": \"+7 840\",\n" +
            "      \"Value\": \"Abkhazia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+93\",\n" +
            "      \"Value\": \"Afghanistan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+355\",\n" +
            "      \"Value\": \"Albania\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+213\",\n" +
            "      \"Value\": \"Algeria\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 684\",\n" +
            "      \"Value\": \"American Samoa\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+376\",\n" +
            "      \"Value\": \"Andorra\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+244\",\n" +
            "      \"Value\": \"Angola\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 264\",\n" +
            "      \"Value\": \"Anguilla\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 268\",\n" +
            "      \"Value\": \"Antigua and Barbuda\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+54\",\n" +
            "      \"Value\": \"Argentina\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+374\",\n" +
            "      \"Value\": \"Armenia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+297\",\n" +
            "      \"Value\": \"Aruba\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+247\",\n" +
            "      \"Value\": \"Ascension\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+61\",\n" +
            "      \"Value\": \"Australia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+672\",\n" +
            "      \"Value\": \"Australian External Territories\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+43\",\n" +
            "      \"Value\": \"Austria\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+994\",\n" +
            "      \"Value\": \"Azerbaijan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 242\",\n" +
            "      \"Value\": \"Bahamas\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+973\",\n" +
            "      \"Value\": \"Bahrain\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+880\",\n" +
            "      \"Value\": \"Bangladesh\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 246\",\n" +
            "      \"Value\": \"Barbados\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 268\",\n" +
            "      \"Value\": \"Barbuda\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+375\",\n" +
            "      \"Value\": \"Belarus\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+32\",\n" +
            "      \"Value\": \"Belgium\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+501\",\n" +
            "      \"Value\": \"Belize\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+229\",\n" +
            "      \"Value\": \"Benin\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 441\",\n" +
            "      \"Value\": \"Bermuda\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+975\",\n" +
            "      \"Value\": \"Bhutan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+591\",\n" +
            "      \"Value\": \"Bolivia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+387\",\n" +
            "      \"Value\": \"Bosnia and Herzegovina\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+267\",\n" +
            "      \"Value\": \"Botswana\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+55\",\n" +
            "      \"Value\": \"Brazil\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+246\",\n" +
            "      \"Value\": \"British Indian Ocean Territory\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 284\",\n" +
            "      \"Value\": \"British Virgin Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+673\",\n" +
            "      \"Value\": \"Brunei\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+359\",\n" +
            "      \"Value\": \"Bulgaria\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+226\",\n" +
            "      \"Value\": \"Burkina Faso\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+257\",\n" +
            "      \"Value\": \"Burundi\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+855\",\n" +
            "      \"Value\": \"Cambodia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+237\",\n" +
            "      \"Value\": \"Cameroon\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1\",\n" +
            "      \"Value\": \"Canada\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+238\",\n" +
            "      \"Value\": \"Cape Verde\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+ 345\",\n" +
            "      \"Value\": \"Cayman Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+236\",\n" +
            "      \"Value\": \"Central African Republic\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+235\",\n" +
            "      \"Value\": \"Chad\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+56\",\n" +
            "      \"Value\": \"Chile\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+86\",\n" +
            "      \"Value\": \"China\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+61\",\n" +
            "      \"Value\": \"Christmas Island\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+61\",\n" +
            "      \"Value\": \"Cocos-Keeling Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+57\",\n" +
            "      \"Value\": \"Colombia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+269\",\n" +
            "      \"Value\": \"Comoros\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+242\",\n" +
            "      \"Value\": \"Congo\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+243\",\n" +
            "      \"Value\": \"Congo, Dem. Rep. of (Zaire)\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+682\",\n" +
            "      \"Value\": \"Cook Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+506\",\n" +
            "      \"Value\": \"Costa Rica\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+385\",\n" +
            "      \"Value\": \"Croatia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+53\",\n" +
            "      \"Value\": \"Cuba\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+599\",\n" +
            "      \"Value\": \"Curacao\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+537\",\n" +
            "      \"Value\": \"Cyprus\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+420\",\n" +
            "      \"Value\": \"Czech Republic\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+45\",\n" +
            "      \"Value\": \"Denmark\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+246\",\n" +
            "      \"Value\": \"Diego Garcia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+253\",\n" +
            "      \"Value\": \"Djibouti\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 767\",\n" +
            "      \"Value\": \"Dominica\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 809\",\n" +
            "      \"Value\": \"Dominican Republic\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+670\",\n" +
            "      \"Value\": \"East Timor\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+56\",\n" +
            "      \"Value\": \"Easter Island\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+593\",\n" +
            "      \"Value\": \"Ecuador\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+20\",\n" +
            "      \"Value\": \"Egypt\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+503\",\n" +
            "      \"Value\": \"El Salvador\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+240\",\n" +
            "      \"Value\": \"Equatorial Guinea\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+291\",\n" +
            "      \"Value\": \"Eritrea\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+372\",\n" +
            "      \"Value\": \"Estonia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+251\",\n" +
            "      \"Value\": \"Ethiopia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+500\",\n" +
            "      \"Value\": \"Falkland Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+298\",\n" +
            "      \"Value\": \"Faroe Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+679\",\n" +
            "      \"Value\": \"Fiji\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+358\",\n" +
            "      \"Value\": \"Finland\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+33\",\n" +
            "      \"Value\": \"France\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+596\",\n" +
            "      \"Value\": \"French Antilles\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+594\",\n" +
            "      \"Value\": \"French Guiana\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+689\",\n" +
            "      \"Value\": \"French Polynesia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+241\",\n" +
            "      \"Value\": \"Gabon\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+220\",\n" +
            "      \"Value\": \"Gambia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+995\",\n" +
            "      \"Value\": \"Georgia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+49\",\n" +
            "      \"Value\": \"Germany\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+233\",\n" +
            "      \"Value\": \"Ghana\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+350\",\n" +
            "      \"Value\": \"Gibraltar\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+30\",\n" +
            "      \"Value\": \"Greece\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+299\",\n" +
            "      \"Value\": \"Greenland\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 473\",\n" +
            "      \"Value\": \"Grenada\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+590\",\n" +
            "      \"Value\": \"Guadeloupe\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 671\",\n" +
            "      \"Value\": \"Guam\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+502\",\n" +
            "      \"Value\": \"Guatemala\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+224\",\n" +
            "      \"Value\": \"Guinea\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+245\",\n" +
            "      \"Value\": \"Guinea-Bissau\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+595\",\n" +
            "      \"Value\": \"Guyana\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+509\",\n" +
            "      \"Value\": \"Haiti\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+504\",\n" +
            "      \"Value\": \"Honduras\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+852\",\n" +
            "      \"Value\": \"Hong Kong SAR China\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+36\",\n" +
            "      \"Value\": \"Hungary\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+354\",\n" +
            "      \"Value\": \"Iceland\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+91\",\n" +
            "      \"Value\": \"India\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+62\",\n" +
            "      \"Value\": \"Indonesia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+98\",\n" +
            "      \"Value\": \"Iran\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+964\",\n" +
            "      \"Value\": \"Iraq\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+353\",\n" +
            "      \"Value\": \"Ireland\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+972\",\n" +
            "      \"Value\": \"Israel\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+39\",\n" +
            "      \"Value\": \"Italy\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+225\",\n" +
            "      \"Value\": \"Ivory Coast\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 876\",\n" +
            "      \"Value\": \"Jamaica\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+81\",\n" +
            "      \"Value\": \"Japan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+962\",\n" +
            "      \"Value\": \"Jordan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+7 7\",\n" +
            "      \"Value\": \"Kazakhstan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+254\",\n" +
            "      \"Value\": \"Kenya\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+686\",\n" +
            "      \"Value\": \"Kiribati\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+965\",\n" +
            "      \"Value\": \"Kuwait\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+996\",\n" +
            "      \"Value\": \"Kyrgyzstan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+856\",\n" +
            "      \"Value\": \"Laos\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+371\",\n" +
            "      \"Value\": \"Latvia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+961\",\n" +
            "      \"Value\": \"Lebanon\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+266\",\n" +
            "      \"Value\": \"Lesotho\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+231\",\n" +
            "      \"Value\": \"Liberia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+218\",\n" +
            "      \"Value\": \"Libya\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+423\",\n" +
            "      \"Value\": \"Liechtenstein\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+370\",\n" +
            "      \"Value\": \"Lithuania\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+352\",\n" +
            "      \"Value\": \"Luxembourg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+853\",\n" +
            "      \"Value\": \"Macau SAR China\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+389\",\n" +
            "      \"Value\": \"Macedonia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+261\",\n" +
            "      \"Value\": \"Madagascar\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+265\",\n" +
            "      \"Value\": \"Malawi\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+60\",\n" +
            "      \"Value\": \"Malaysia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+960\",\n" +
            "      \"Value\": \"Maldives\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+223\",\n" +
            "      \"Value\": \"Mali\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+356\",\n" +
            "      \"Value\": \"Malta\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+692\",\n" +
            "      \"Value\": \"Marshall Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+596\",\n" +
            "      \"Value\": \"Martinique\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+222\",\n" +
            "      \"Value\": \"Mauritania\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+230\",\n" +
            "      \"Value\": \"Mauritius\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+262\",\n" +
            "      \"Value\": \"Mayotte\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+52\",\n" +
            "      \"Value\": \"Mexico\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+691\",\n" +
            "      \"Value\": \"Micronesia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 808\",\n" +
            "      \"Value\": \"Midway Island\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+373\",\n" +
            "      \"Value\": \"Moldova\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+377\",\n" +
            "      \"Value\": \"Monaco\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+976\",\n" +
            "      \"Value\": \"Mongolia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+382\",\n" +
            "      \"Value\": \"Montenegro\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1664\",\n" +
            "      \"Value\": \"Montserrat\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+212\",\n" +
            "      \"Value\": \"Morocco\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+95\",\n" +
            "      \"Value\": \"Myanmar\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+264\",\n" +
            "      \"Value\": \"Namibia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+674\",\n" +
            "      \"Value\": \"Nauru\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+977\",\n" +
            "      \"Value\": \"Nepal\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+31\",\n" +
            "      \"Value\": \"Netherlands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+599\",\n" +
            "      \"Value\": \"Netherlands Antilles\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 869\",\n" +
            "      \"Value\": \"Nevis\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+687\",\n" +
            "      \"Value\": \"New Caledonia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+64\",\n" +
            "      \"Value\": \"New Zealand\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+505\",\n" +
            "      \"Value\": \"Nicaragua\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+227\",\n" +
            "      \"Value\": \"Niger\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+234\",\n" +
            "      \"Value\": \"Nigeria\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+683\",\n" +
            "      \"Value\": \"Niue\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+672\",\n" +
            "      \"Value\": \"Norfolk Island\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+850\",\n" +
            "      \"Value\": \"North Korea\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 670\",\n" +
            "      \"Value\": \"Northern Mariana Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+47\",\n" +
            "      \"Value\": \"Norway\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+968\",\n" +
            "      \"Value\": \"Oman\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+92\",\n" +
            "      \"Value\": \"Pakistan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+680\",\n" +
            "      \"Value\": \"Palau\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+970\",\n" +
            "      \"Value\": \"Palestinian Territory\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+507\",\n" +
            "      \"Value\": \"Panama\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+675\",\n" +
            "      \"Value\": \"Papua New Guinea\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+595\",\n" +
            "      \"Value\": \"Paraguay\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+51\",\n" +
            "      \"Value\": \"Peru\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+63\",\n" +
            "      \"Value\": \"Philippines\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+48\",\n" +
            "      \"Value\": \"Poland\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+351\",\n" +
            "      \"Value\": \"Portugal\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 787\",\n" +
            "      \"Value\": \"Puerto Rico\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+974\",\n" +
            "      \"Value\": \"Qatar\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+262\",\n" +
            "      \"Value\": \"Reunion\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+40\",\n" +
            "      \"Value\": \"Romania\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+7\",\n" +
            "      \"Value\": \"Russia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+250\",\n" +
            "      \"Value\": \"Rwanda\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+685\",\n" +
            "      \"Value\": \"Samoa\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+378\",\n" +
            "      \"Value\": \"San Marino\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+966\",\n" +
            "      \"Value\": \"Saudi Arabia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+221\",\n" +
            "      \"Value\": \"Senegal\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+381\",\n" +
            "      \"Value\": \"Serbia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+248\",\n" +
            "      \"Value\": \"Seychelles\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+232\",\n" +
            "      \"Value\": \"Sierra Leone\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+65\",\n" +
            "      \"Value\": \"Singapore\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+421\",\n" +
            "      \"Value\": \"Slovakia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+386\",\n" +
            "      \"Value\": \"Slovenia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+677\",\n" +
            "      \"Value\": \"Solomon Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+27\",\n" +
            "      \"Value\": \"South Africa\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+500\",\n" +
            "      \"Value\": \"South Georgia and the South Sandwich Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+82\",\n" +
            "      \"Value\": \"South Korea\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+34\",\n" +
            "      \"Value\": \"Spain\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+94\",\n" +
            "      \"Value\": \"Sri Lanka\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+249\",\n" +
            "      \"Value\": \"Sudan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+597\",\n" +
            "      \"Value\": \"Suriname\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+268\",\n" +
            "      \"Value\": \"Swaziland\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+46\",\n" +
            "      \"Value\": \"Sweden\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+41\",\n" +
            "      \"Value\": \"Switzerland\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+963\",\n" +
            "      \"Value\": \"Syria\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+886\",\n" +
            "      \"Value\": \"Taiwan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+992\",\n" +
            "      \"Value\": \"Tajikistan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+255\",\n" +
            "      \"Value\": \"Tanzania\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+66\",\n" +
            "      \"Value\": \"Thailand\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+670\",\n" +
            "      \"Value\": \"Timor Leste\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+228\",\n" +
            "      \"Value\": \"Togo\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+690\",\n" +
            "      \"Value\": \"Tokelau\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+676\",\n" +
            "      \"Value\": \"Tonga\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 868\",\n" +
            "      \"Value\": \"Trinidad and Tobago\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+216\",\n" +
            "      \"Value\": \"Tunisia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+90\",\n" +
            "      \"Value\": \"Turkey\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+993\",\n" +
            "      \"Value\": \"Turkmenistan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 649\",\n" +
            "      \"Value\": \"Turks and Caicos Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+688\",\n" +
            "      \"Value\": \"Tuvalu\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 340\",\n" +
            "      \"Value\": \"U.S. Virgin Islands\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+256\",\n" +
            "      \"Value\": \"Uganda\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+380\",\n" +
            "      \"Value\": \"Ukraine\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+971\",\n" +
            "      \"Value\": \"United Arab Emirates\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+44\",\n" +
            "      \"Value\": \"United Kingdom\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1\",\n" +
            "      \"Value\": \"United States\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+598\",\n" +
            "      \"Value\": \"Uruguay\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+998\",\n" +
            "      \"Value\": \"Uzbekistan\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+678\",\n" +
            "      \"Value\": \"Vanuatu\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+58\",\n" +
            "      \"Value\": \"Venezuela\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+84\",\n" +
            "      \"Value\": \"Vietnam\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+1 808\",\n" +
            "      \"Value\": \"Wake Island\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+681\",\n" +
            "      \"Value\": \"Wallis and Futuna\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+967\",\n" +
            "      \"Value\": \"Yemen\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+260\",\n" +
            "      \"Value\": \"Zambia\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+255\",\n" +
            "      \"Value\": \"Zanzibar\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Code\": \"+263\",\n" +
            "      \"Value\": \"Zimbabwe\"\n" +
            "    }\n" +
            "  ]\n" +
            "}";


}
