package appinfo;

import java.util.Date;

/** The signing certificate of a package (slot 1): algorithm, hashes, validity, issuer and subject. */
public final class SignatureInfo {
    public String algorithm;
    public String certificateHash;
    public String publicKeyHash;
    public Date notBefore;
    public Date notAfter;
    public String serialNumber;
    public String issuerCommonName;
    public String issuerOrganization;
    public String issuerCountry;
    public String subjectCommonName;
    public String subjectOrganization;
    public String subjectCountry;
}
