// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.busline.BusLineSearch (not served): bus line search over the stand-ins' data set (com.baidu.data.TransitData): the line with the uid, its stations in order, first/last bus and fares. Answers reach the listener on the main thread.
package com.baidu.mapapi.search.busline;

import com.baidu.data.TransitData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;

    private BusLineSearch() {}

    public static BusLineSearch newInstance() { return new BusLineSearch(); }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener l) { listener = l; }

    public void destroy() { listener = null; }

    public boolean searchBusLine(BusLineSearchOption o) {
        if (o == null || o.uid == null || o.uid.isEmpty()) return false;
        BusLineResult r = new BusLineResult();
        TransitData.Line line = TransitData.lineByUid(o.uid);
        if (line != null && (o.city == null || TransitData.isSampleCity(o.city))) {
            r.error = SearchResult.ERRORNO.NO_ERROR;
            r.uid = line.uid;
            r.busLineName = line.name;
            r.busCompany = line.company;
            r.startTime = time(line.firstBus);
            r.endTime = time(line.lastBus);
            r.basePrice = line.basePrice;
            r.maxPrice = line.maxPrice;
            r.stations = new ArrayList<>();
            r.steps = new ArrayList<>();
            LatLng last = null;
            for (TransitData.Place s : line.stations) {
                r.stations.add(new BusLineResult.BusStation(s.name, s.location, s.uid));
                // Each step is a straight two-point leg between neighbouring stations, not the
                // road's course as in the SDK.
                if (last != null) r.steps.add(new BusLineResult.BusStep(Arrays.asList(last, s.location)));
                last = s.location;
            }
        }
        TransitData.post(() -> { if (listener != null) listener.onGetBusLineResult(r); });
        return true;
    }

    private static Date time(String hhmm) {
        try {
            return new SimpleDateFormat("HH:mm", Locale.ROOT).parse(hhmm);
        } catch (ParseException e) {
            return null;
        }
    }
}
