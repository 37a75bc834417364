/*
 * Projects a geodetic position held in RobotPointController (latitude and longitude in degrees,
 * plus altitude) onto a grid and then applies a stored rotation, scale, translation and height
 * shift. transformCoords picks the projection from gridZone: 2–69 use a Lambert conic built from
 * lambertParams, 70–156 a transverse Mercator built from tmParams, and 1 or 157 a series keyed by
 * pointIndex; any other zone skips projection and only re-applies the rotation to the current
 * values. All state is static and shared: projection constants stay cached until loadedZone or
 * centralMeridian changes, and computeTransformParams or resetTransform must run first to set
 * rotationSin, rotationCos, easting, northing and height. Results are written back into
 * RobotPointController.
 */
package com.evrinex.bim.docs.ui.issues.point;

import timber.log.Timber;

public class GridTransform {

    /**
     * Point scale factor of the last projected point, set by lambertTransform, tmTransform or
     * computeScaleFactor.
     */
    public static double scaleFactor;
    public static double gridOffset;
    public static double unitScale = 1.0;
    public static double unitOffset;
    /**
     * Additive offsets used by transformCoords after rotation; computeTransformParams derives them
     * from the current position minus the rotated translation.
     */
    public static double easting;
    public static double northing;
    /**
     * Altitude minus heightShift, or 0 when no altitude was available; added only when
     * saveRequired is set.
     */
    public static double height;

    public static double gridScale;
    public static double rotationAngle;

    public static double translationX;
    public static double translationY;
    public static double heightShift;

    /**
     * Space-separated entries indexed by gridZone - 2, each needing at least nine fields: central
     * meridian, false easting, false northing, then three degree/minute latitude pairs.
     */
    public static String [] lambertParams;

    /**
     * Space-separated entries indexed by gridZone - 70, each needing at least seven fields.
     */
    public static String[] tmParams;



    /**
     * Scratch values read from RobotPointController.latitude, which must already be in radians
     * when computeSinCosLat runs.
     */
    private static double sinLat;
    private static double cosLat;
    private static double tanLat;
    private static double tanLatSq;
    private static double tanLatQuart;
    private static double eta2;
    private static double eccSqTm;
    private static double secondEccSq;

    private static double meridianTerm;

    private static double radiusTm;

    private static double oneMinusEccSq;
    private static double utmScale;

    private static double meridianCoeffA;
    private static double meridianCoeffB;
    private static double meridianCoeffC;
    private static double meridianCoeffD;

    private static double meridianArc;

    /**
     * Radians on the Lambert and TM paths, but initUtmSeries stores 183 - zone*6 unconverted, e.g.
     * zone 31 gives -3; a value of 0.0 makes the Lambert and TM paths reload their parameters.
     */
    private static double centralMeridian;
    private static double lonDelta;
    private static double lonDeltaSq;
    private static double lonDeltaCube;
    private static double lonDeltaQuart;
    private static double lonDeltaQuint;
    private static double lonDeltaSext;
    private static double nuScaled;
    private static double signedLonDelta;
    private static double thetaAngle;
    private static double oneMinusEccCos2;

    /**
     * Rotation coefficients, already divided by conversionFactor (and by gridScale when
     * gpsGround), used directly in transformCoords.
     */
    public static double rotationSin;
    public static double rotationCos;


    private static double semiMajorAxis;
    private static double flattening;
    private static double eccSquared;
    private static double lambertFalseEasting;
    private static double lambertFalseNorthing;
    private static double coneExponent;
    private static double eccentricity;
    private static double rho0;
    private static double rhoFactor;

    private static double tmFalseNorthing;
    private static double tmFalseEasting;
    private static double tmScale;
    private static double originLon;
    /**
     * Zone whose parameters are cached; initUtmSeries sets it to 0 so the next Lambert or TM call
     * reloads.
     */
    private static int loadedZone;

    private static void computeSinCosLat() {
        sinLat = Math.sin(RobotPointController.latitude);
        cosLat = Math.cos(RobotPointController.latitude);
    }

    /**
     * Takes the sine of a latitude, not a tangent, and returns its isometric latitude;
     * eccentricity must already be set, and a sine of ±1 makes the logarithms diverge.
     */
    private static double isometricLat(double tanHalf) {
        return 0.5 * (Math.log((1.0 + tanHalf) / (1.0 - tanHalf)) -
                eccentricity * Math.log((1.0 + eccentricity * tanHalf) /
                        (1.0 - tanHalf * eccentricity)));
    }

    /**
     * The sine and cosine are divided by gridScale before easting and northing are derived, but by
     * conversionFactor only afterwards, so the offsets stay unscaled by conversionFactor. Example:
     * rotationAngle 0 and gridScale 1 give easting = currentEasting - translationY and northing =
     * currentNorthing - translationX.
     */
    public static void computeTransformParams() {
        rotationSin = Math.sin(RobotPointController.degreesToRadians(rotationAngle));
        rotationCos = Math.cos(RobotPointController.degreesToRadians(rotationAngle));

        if( RobotPointController.gpsGround ) {
            rotationSin /= gridScale;
            rotationCos /= gridScale;
        }

        easting = RobotPointController.currentEasting - rotationSin * translationX -
                rotationCos * translationY;
        northing = RobotPointController.currentNorthing - rotationCos * translationX +
                rotationSin * translationY;

        rotationSin /= RobotPointController.conversionFactor;
        rotationCos /= RobotPointController.conversionFactor;

        // Altitudes of -9999 or below mean no altitude, so the height shift becomes 0.
        if( RobotPointController.altitude > -9999.0 )
            height = RobotPointController.altitude - heightShift;
        else
            height = 0.0;

        RobotPointController.pendingPointName =
                RobotPointController.previousPointName;

        Timber.v("transn:%.3f, transe:%.3f, transh:%.3f, rotation:%.9f, grid:%.9f",
                easting, northing, height, rotationAngle, gridScale);
    }

    /**
     * Zone 2 maps to entry 0; an entry with fewer than nine fields throws, while unparseable
     * fields become 0.
     */
    private static void initLambertParams() {
        int idx = RobotPointController.gridZone - 2;
        loadedZone = RobotPointController.gridZone;
        String [] parts = lambertParams[idx].split(" ");

        centralMeridian = toRadians(parseDoubleOrZero(parts[0]));
        lambertFalseEasting = parseDoubleOrZero(parts[1]);
        lambertFalseNorthing = parseDoubleOrZero(parts[2]);

        double lat1Deg = parseDoubleOrZero(parts[3]);
        double lat1Min = parseDoubleOrZero(parts[4]);
        double lat2Deg = parseDoubleOrZero(parts[5]);
        double lat2Min = parseDoubleOrZero(parts[6]);
        double lat3Deg = parseDoubleOrZero(parts[7]);
        double lat3Min = parseDoubleOrZero(parts[8]);

        semiMajorAxis = 6378137.0;
        flattening = 0.003352810681182319;
        // Squared eccentricity from flattening, 2f - f².
        eccSquared = flattening + flattening - flattening * flattening;

        double lat1 = toRadians(lat1Deg + (lat1Min / 60.0));
        double lat2 = toRadians(lat2Deg + (lat2Min / 60.0));
        double lat3 = toRadians(lat3Deg + (lat3Min / 60.0));

        eccentricity = Math.sqrt(eccSquared);

        double sin1 = Math.sin(lat1);
        double cos1 = Math.cos(lat1);
        double sin2 = Math.sin(lat2);
        double cos2 = Math.cos(lat2);
        double sin3 = Math.sin(lat3);

        // The cone exponent n is ln(m1/m2)/(v2 - v1), where m = cos φ / sqrt(1 - e² sin² φ) and v
        // is the isometric latitude; equal first and second latitudes make this 0/0.
        double v1 = isometricLat(sin1);
        double v2 = isometricLat(sin2);
        double v3 = isometricLat(sin3);

        double term1 = Math.sqrt(1.0 - eccSquared * sin1 * sin1);
        double term2 = Math.sqrt(1.0 - eccSquared * sin2 * sin2);
        double numer = Math.log((term2 * cos1) / (term1 * cos2));
        coneExponent = (numer / (v2 - v1));

        // rhoFactor scales radii so that ρ = rhoFactor / e^(n·v); rho0 is that radius at the third
        // latitude.
        numer = semiMajorAxis * cos1 * Math.exp(v1 * coneExponent);
        rhoFactor = numer / (term1 * coneExponent);

        numer = rhoFactor / Math.exp(v3 * coneExponent);
        rho0 = numer;
    }

    /**
     * Null, empty or unparseable text yields 0.0, so a missing field quietly becomes zero.
     */
    private static double parseDoubleOrZero(String str) {
        if( str == null || str.length() <= 0 )
            return 0.0;

        try {
            return Double.parseDouble(str);
        }
        catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Zone 70 maps to entry 0. Fields 0 and 1 give the central meridian in degrees and minutes,
     * field 2 × 10000 the false northing, fields 3 and 4 the angle stored in originLon, field 5
     * sets tmScale = 1 - 1/(1000·p), and field 6 × 100000 the false easting.
     */
    private static void initTmParams() {
        int idx = RobotPointController.gridZone - 70;
        loadedZone = RobotPointController.gridZone;
        String [] parts = tmParams[idx].split(" ");

        // the tangent fields also hold the zone's raw parameters here
        tanLat = 500000.0;
        tanLatSq = parseDoubleOrZero(parts[0]);
        double cmMinutes = parseDoubleOrZero(parts[1]);
        tanLatQuart = parseDoubleOrZero(parts[2]);
        double originLatDeg = parseDoubleOrZero(parts[3]);
        double originLatMin = parseDoubleOrZero(parts[4]);

        centralMeridian = toRadians(tanLatSq + (cmMinutes / 60.0));
        tmFalseNorthing = tanLatQuart * 10000.0;
        originLon = toRadians(originLatDeg + (originLatMin / 60.0));
        // Example: a field value of 2500 gives 1 - 1/2,500,000 = 0.9999996.
        tmScale = 1.0 - (1.0 / (1000.0 * parseDoubleOrZero(parts[5])));
        tmFalseEasting = parseDoubleOrZero(parts[6]) * 100000.0;

        semiMajorAxis = 6378137.0;
        flattening = 0.003352810681182319;
        eccSquared = flattening + flattening - flattening * flattening;
        // Second eccentricity squared, e²/(1 - e²), used for etaSq in tmTransform.
        secondEccSq = eccSquared / (1.0 - eccSquared);
    }

    /**
     * The zone comes from pointIndex, not gridZone. Because the coefficients depend only on fixed
     * constants, they are recomputed only when the central meridian changes; loadedZone is cleared
     * before that early return.
     */
    private static void initUtmSeries() {
        int zone = RobotPointController.pointIndex;
        loadedZone = 0;
        if (centralMeridian == 183 - (zone * 6))
            return;

        centralMeridian = 183 - (zone * 6);
        radiusTm = 6378137.0;

        double hSq = radiusTm * radiusTm;
        // eccSqTm works out to (a² minus the fixed constant)/a², and eta4 and eta6 are its square
        // and cube.
        double bSq = hSq - 4.0408299984087055E13;
        double intermediate = Math.sqrt(bSq) / radiusTm;

        eccSqTm = intermediate * intermediate;

        oneMinusEccSq = 1.0 - eccSqTm;

        double eta4 = Math.pow(intermediate, 4.0);
        double eta6 = Math.pow(intermediate, 6.0);

        // Each meridian-arc coefficient is divided by 1 - e² because computeMeridianArc multiplies
        // by oneMinusEccSq again.
        meridianCoeffA = (1.0 - 0.25 * eccSqTm - 3.0 * eta4 / 64.0 -
                5.0 * eta6 / 256.0) / oneMinusEccSq;
        meridianCoeffB = (0.375 * (eccSqTm + 0.25 * eta4 +
                15.0 * eta6 / 128.0)) / oneMinusEccSq;
        meridianCoeffC = (0.05859375 * (eta4 + 0.75 * eta6)) / oneMinusEccSq;
        meridianCoeffD = 0.011393229166666666 * eta6 / oneMinusEccSq;

        // Fixed scale multiplied into both meridianArc and nuScaled.
        utmScale = 0.9996;
    }

    public static void transformCoords() {
        double savedLat;
        int zone = RobotPointController.gridZone;

        // Only gridZone chooses the branch; a zone outside 1–157 leaves currentEasting and
        // currentNorthing as they are before rotation.
        if (zone > 1 && zone < 70) {
            lambertTransform();
        } else if (zone > 69 && zone < 157) {
            tmTransform();
        } else if (zone == 1 || zone == 157) {
            initUtmSeries();
            computeSinCosLat();

            // Latitude is switched to radians for computeTmTerms and computeMeridianArc, then
            // restored from savedLat so callers keep degrees.
            savedLat = RobotPointController.latitude;
            RobotPointController.latitude = toRadians(savedLat);

            computeSinCosLat();
            computeTmTerms();
            computeMeridianArc();

            // Odd-power series in the absolute longitude difference gives the cross-meridian value
            // offset by 500000; the even-power series plus meridianArc gives the along-meridian
            // value. These are stored in currentNorthing and currentEasting respectively.
            double t1 = lonDelta * cosLat;
            double t2 = lonDeltaCube / 6.0 * Math.pow(cosLat, 3.0) *
                    (1.0 - tanLatSq + eta2);
            double t3 = lonDeltaQuint / 120.0 * Math.pow(cosLat, 5.0) *
                    (5.0 - 18.0 * tanLatSq + tanLatQuart +
                            14.0 * eta2 - 58.0 * tanLatSq * eta2);
            double meridianOffset = (t1 + t2 + t3) * nuScaled + 500000.0;

            double t4 = lonDeltaSq / 2.0 * sinLat * cosLat;
            double t5 = lonDeltaQuart / 24.0 * sinLat * Math.pow(cosLat, 3.0) *
                    (5.0 - tanLatSq + 9.0 * eta2 + 4.0 * eta2 * eta2);
            double t6 = lonDeltaSext / 720.0 * sinLat * Math.pow(cosLat, 5.0) *
                    (61.0 - 58.0 * tanLatSq + tanLatQuart +
                            270.0 * eta2 - eta2 * 330.0 * tanLatSq);
            double arcValue = (t4 + t5 + t6) * nuScaled + meridianArc;

            RobotPointController.currentEasting = arcValue;
            // A negative along-meridian value, as for southern latitudes, is shifted up by
            // 10,000,000.
            if (RobotPointController.currentEasting < 0.0)
                RobotPointController.currentEasting += 10000000.0;

            RobotPointController.currentNorthing = meridianOffset;
            RobotPointController.latitude = savedLat;

            // lonDelta was taken as an absolute value, so its sign is restored here by mirroring
            // about 500000: a value of 500000 + X becomes 500000 - X.
            if (signedLonDelta >= 0.0)
                RobotPointController.currentNorthing = 1000000.0 - RobotPointController.currentNorthing;

            // Run again because computeLonPowers computed the factor from the previous
            // currentNorthing.
            computeScaleFactor();
        }

        // The original easting is kept because currentEasting is overwritten before the northing
        // formula needs it. After resetTransform with conversionFactor 1, the coefficients are 1
        // and 0 and the offsets are 0, so the point is unchanged.
        double eastingBase = RobotPointController.currentEasting;
        RobotPointController.currentEasting =
                rotationSin * RobotPointController.currentNorthing +
                rotationCos * eastingBase + easting;
        RobotPointController.currentNorthing = rotationCos * RobotPointController.currentNorthing -
                rotationSin * eastingBase + northing;

        // Altitude is divided by conversionFactor and then raised by the instrument height; the
        // stored height applies only when saveRequired is set.
        RobotPointController.altitude /= RobotPointController.conversionFactor;
        RobotPointController.altitude += RobotPointController.instrumentHeight;
        if( RobotPointController.saveRequired ) {
            RobotPointController.altitude += height;
        }
    }

    /**
     * Latitude and longitude are converted to radians in place and back to degrees at the end.
     * currentEasting receives lambertFalseNorthing + rho0 - ρ cos θ, currentNorthing receives
     * lambertFalseEasting + ρ sin θ, and the scale factor is sqrt(1 - e² sin² φ)·n·ρ/(a cos φ).
     */
    private static void lambertTransform() {
        if (centralMeridian == 0.0 || loadedZone != RobotPointController.gridZone)
            initLambertParams();

        RobotPointController.latitude = toRadians(RobotPointController.latitude);
        RobotPointController.longitude = toRadians(RobotPointController.longitude);

        computeSinCosLat();

        thetaAngle = (RobotPointController.longitude + centralMeridian) * coneExponent;

        double isometric = isometricLat(sinLat);
        double rhoValue = rhoFactor / Math.exp(coneExponent * isometric);

        RobotPointController.currentEasting = lambertFalseNorthing + rho0 - Math.cos(thetaAngle) * rhoValue;
        RobotPointController.currentNorthing = lambertFalseEasting + rhoValue * Math.sin(thetaAngle);

        scaleFactor = Math.sqrt(1.0 - eccSquared * sinLat * sinLat) *
                coneExponent * rhoValue /
                (semiMajorAxis * cosLat);

        RobotPointController.latitude = toDegrees(RobotPointController.latitude);
        RobotPointController.longitude = toDegrees(RobotPointController.longitude);
    }

    /**
     * Builds meridian-arc series coefficients from the third flattening (a - b)/(a + b) on every
     * call, takes the scaled arc at originLon as meridianTerm, and expands the point's arc
     * difference and longitude terms. Longitude enters negated, as (-λ - central meridian)·cos φ.
     */
    private static void tmTransform() {
        if (centralMeridian == 0.0 || loadedZone != RobotPointController.gridZone)
            initTmParams();

        double eccFactor = 1.0 - flattening;
        double minorAxis = semiMajorAxis * eccFactor;
        double thirdFlattening = (semiMajorAxis - minorAxis) / (semiMajorAxis + minorAxis);

        double nu1 = -1.5 * thirdFlattening + 0.5625 * Math.pow(thirdFlattening, 3.0);
        double nu2 = 0.9375 * thirdFlattening * thirdFlattening - 0.46875 * Math.pow(thirdFlattening, 4.0);
        double nu3 = -0.7291666666666666 * Math.pow(thirdFlattening, 3.0);

        double nuVal = semiMajorAxis * (1.0 - thirdFlattening) *
                (1.0 - thirdFlattening * thirdFlattening) *
                (1.0 + 2.25 * thirdFlattening * thirdFlattening + 3.515625 * Math.pow(thirdFlattening, 4.0));

        double baseLat = originLon + nu1 * Math.sin(2.0 * originLon) +
                nu2 * Math.sin(4.0 * originLon) + nu3 * Math.sin(6.0 * originLon);

        meridianTerm = tmScale * nuVal * baseLat;

        RobotPointController.latitude = toRadians(RobotPointController.latitude);
        RobotPointController.longitude = toRadians(RobotPointController.longitude);

        double latArc = nuVal * (RobotPointController.latitude + nu1 * Math.sin(2.0 * RobotPointController.latitude) +
                nu2 * Math.sin(4.0 * RobotPointController.latitude) +
                nu3 * Math.sin(6.0 * RobotPointController.latitude)) * tmScale;

        computeSinCosLat();

        double tan = sinLat / cosLat;
        double tanSq = tan * tan;
        double etaSq = secondEccSq * cosLat * cosLat;

        double lonArg = (-RobotPointController.longitude - centralMeridian) * cosLat;
        double lonArgSq = lonArg * lonArg;

        double radius = tmScale * semiMajorAxis / Math.sqrt(1.0 - eccSquared * sinLat * sinLat);

        double series7 = (61.0 - 479.0 * tanSq + 179.0 * tanSq * tanSq - Math.pow(tanSq, 3.0)) / 5040.0;
        RobotPointController.currentEasting = latArc - meridianTerm +
                radius * tan / 2.0 * lonArgSq *
                        (((5.0 - tanSq + (etaSq * 4.0 + 9.0) * etaSq) / 12.0 +
                                ((tanSq - 58.0) * tanSq + 61.0 + (270.0 - 330.0 * tanSq) * etaSq) / 360.0 * lonArgSq) *
                                lonArgSq + 1.0) + tmFalseEasting;

        RobotPointController.currentNorthing = tmFalseNorthing +
                -radius * lonArg *
                        (((1.0 - tanSq + etaSq) / 6.0 +
                                (((tanSq - 18.0) * tanSq + 5.0 + (14.0 - 58.0 * tanSq) * etaSq) / 120.0 +
                                        series7 * lonArgSq) * lonArgSq) * lonArgSq + 1.0);

        // cosLat is overwritten with -tan φ to feed the thetaAngle series, so it no longer holds a
        // cosine until computeSinCosLat runs again.
        cosLat = -tan;
        thetaAngle = toDegrees(cosLat * lonArg *
                (((etaSq * 3.0 + 1.0 + etaSq * 2.0 * etaSq) / 3.0 +
                        (2.0 - tanSq) / 15.0 * lonArgSq) * lonArgSq + 1.0));

        // Scale factor series in lonArg², equal to tmScale on the central meridian, where lonArg
        // is 0.
        scaleFactor = tmScale *
                ((etaSq + 1.0) / 2.0 * lonArgSq *
                        ((5.0 - tanSq * 4.0 + etaSq * (9.0 - tanSq * 24.0)) / 12.0 * lonArgSq + 1.0) + 1.0);

        RobotPointController.latitude = toDegrees(RobotPointController.latitude);
        RobotPointController.longitude = toDegrees(RobotPointController.longitude);
    }

    /**
     * Arc = utmScale·a·(1 - e²)·(Aφ - B sin 2φ + C sin 4φ - D sin 6φ), with latitude in radians;
     * the (1 - e²) cancels the division made in initUtmSeries.
     */
    private static void computeMeridianArc() {
        double latHelper = RobotPointController.latitude;
        double term1 = Math.sin(latHelper + latHelper);
        double term2 = Math.sin(4.0 * RobotPointController.latitude);
        double term3 = Math.sin(6.0 * RobotPointController.latitude);
        double expr = meridianCoeffA * RobotPointController.latitude -
                meridianCoeffB * term1 +
                meridianCoeffC * term2 -
                meridianCoeffD * term3;
        meridianArc = utmScale * radiusTm * oneMinusEccSq * expr;
    }

    /**
     * Needs sinLat and cosLat for the current radian latitude, and eccSqTm and oneMinusEccSq from
     * initUtmSeries.
     */
    private static void computeTmTerms() {
        tanLat = sinLat / cosLat;
        tanLatSq = tanLat * tanLat;
        tanLatQuart = tanLatSq * tanLatSq;
        eta2 = eccSqTm / oneMinusEccSq * cosLat * cosLat;

        computeLonPowers();
    }

    private static void computeLonPowers() {
        // Longitude is still in degrees here and centralMeridian is in degrees from initUtmSeries.
        // Example: longitude 1 in zone 31 gives -1 - (-3) = 2 degrees, which is positive before
        // conversion.
        signedLonDelta = toRadians(-RobotPointController.longitude - centralMeridian);
        lonDelta = Math.abs(signedLonDelta);
        lonDeltaSq = lonDelta * lonDelta;
        lonDeltaCube = lonDelta * lonDeltaSq;
        lonDeltaQuart = lonDeltaSq * lonDeltaSq;
        lonDeltaQuint = lonDeltaSq * lonDeltaCube;
        lonDeltaSext = lonDeltaCube * lonDeltaCube;

        // Holds 1 - e² sin² φ; nuScaled is the scaled radius utmScale·a/sqrt of that value.
        oneMinusEccCos2 = 1.0 - (eccSqTm * sinLat * sinLat);
        nuScaled = radiusTm / Math.sqrt(oneMinusEccCos2) * utmScale;

        computeScaleFactor();
    }

    private static void computeScaleFactor() {
        // Offset of the current northing, in converted units, from the 500000 line; at an offset
        // of 0 the factor equals utmScale.
        double t = (RobotPointController.currentNorthing * RobotPointController.conversionFactor - 500000.0);
        scaleFactor = utmScale * (1.0 + t * t * Math.pow(oneMinusEccCos2, 1.5) / (2.0 * nuScaled * radiusTm * oneMinusEccSq));
    }

    /**
     * Resets only the derived rotation and offsets, not translationX, translationY, heightShift or
     * gridScale. Example: gpsGround with gridScale 1.0002 and conversionFactor 1 leaves
     * rotationCos at about 0.9998.
     */
    public static void resetTransform(boolean bGPS) {
        Timber.i("GPS transforms zeroed");

        rotationCos = 1.0;
        if (RobotPointController.gpsGround && bGPS)
            rotationCos = 1.0 / gridScale;

        rotationAngle = 0.0;
        easting = 0.0;
        northing = 0.0;
        height = 0.0;

        rotationCos = rotationCos / RobotPointController.conversionFactor;
        rotationSin = 0.0;
        return;
    }

    /**
     * The constant is degrees per radian; toDegrees multiplies by the same value, so the pair
     * round-trips.
     */
    private static double toRadians(double d) {
        return d / 57.2957795131;
    }

    private static double toDegrees(double d) {
        return d * 57.2957795131;
    }

}
