/*
 * Feeds one hard-coded open polyline and one hard-coded closed polygon into
 * AxisAdjuster.getTranservalAxis, then has the returned object log itself. The plugin takes no
 * image and no user input, so the same geometry can be rerun from the ImageJ plugin menu. run
 * works in a fixed order: it fills the polyline p point by point, then the polygon r, and only
 * when both are complete passes them, with the count 40 and a quarter-turn angle, to the static
 * call. The inner class Max is a small mutable holder for one index and two valley indices that
 * are set after construction.
 */
import ij.gui.Roi;
import ij.plugin.PlugIn;

import iu.ducret.MicrobeJ.AxisAdjuster;
import iu.ducret.MicrobeJ.DoublePolygon;

// DEBUG PLUGIN
public class Debug_Polygon implements PlugIn {

    /**
     * ImageJ calls this entry point when the plugin runs. arg is ignored, so every invocation
     * rebuilds exactly the same two shapes and makes the same call. run keeps nothing, so its only
     * output is whatever the call and log() produce.
     */
    public void run(final String arg) {
        // p uses ImageJ's open polyline type, so its 42 points form a path from the first point to
        // the last, not a closed loop. The first point (347.48, 342.84) and the last point
        // (498.23, 246.34) are about 179 units apart: dx is 150.75 and dy is -96.50.
        DoublePolygon p = new DoublePolygon(Roi.POLYLINE);
        // Points keep the order in which they are added, so reordering these lines changes the
        // path. Most consecutive points are about 6 units apart: from this point to the next, dx
        // is -0.83 and dy is -5.98, a step of about 6.03.
        p.addPoint(347.4795, 342.83875);
        p.addPoint(346.65128, 336.86172);
        p.addPoint(344.40802, 331.25745);
        p.addPoint(343.64062, 325.2642);
        // Some steps are longer: reaching this point from the previous one, dx is -4.13 and dy is
        // -7.99, about 9.0 units. The vertices of p are therefore not evenly spaced.
        p.addPoint(339.50595, 317.27634);
        // Reached by a step of about 8.76 units (dx -0.57, dy -8.74). x = 338.94 here is the
        // smallest x in the whole polyline.
        p.addPoint(338.93637, 308.5334);
        // From this vertex to the last one, x grows at every step, from 344.20 up to 498.23. y
        // falls and rises along the way.
        p.addPoint(344.2015, 301.73605);
        p.addPoint(349.3111, 298.49268);
        p.addPoint(354.47116, 295.33218);
        p.addPoint(359.1363, 291.53445);
        p.addPoint(363.26978, 287.11423);
        p.addPoint(367.28595, 282.58762);
        p.addPoint(371.2146, 277.98734);
        p.addPoint(375.68958, 273.915);
        p.addPoint(380.2412, 269.92557);
        p.addPoint(384.93704, 266.1454);
        p.addPoint(390.0211, 262.86108);
        p.addPoint(394.92236, 259.31485);
        // The step into this point is another long one: dx 8.77 and dy -0.56, about 8.79 units. y
        // = 258.76 here is a local low, and y then climbs for four steps to 280.25.
        p.addPoint(403.69376, 258.7574);
        p.addPoint(409.96564, 264.73352);
        p.addPoint(412.50766, 270.2148);
        p.addPoint(415.05328, 275.6833);
        // y = 280.25 here is a local high, reached by a step of about 8.59 units (dx 7.27, dy
        // 4.57). After this, y falls for the next eleven points.
        p.addPoint(422.32462, 280.2543);
        p.addPoint(430.78305, 278.15137);
        p.addPoint(434.88596, 273.7127);
        p.addPoint(438.82074, 269.11386);
        p.addPoint(442.7812, 264.5397);
        p.addPoint(445.87976, 259.35345);
        p.addPoint(447.8837, 253.64386);
        p.addPoint(450.00647, 247.98157);
        p.addPoint(452.16312, 242.32945);
        p.addPoint(454.20627, 236.6344);
        p.addPoint(456.5049, 231.03995);
        // The step into this point has dx 6.76 and dy -5.55, about 8.75 units, again longer than
        // the usual 6.
        p.addPoint(463.2654, 225.48915);
        p.addPoint(469.0352, 223.69058);
        p.addPoint(475.00327, 222.68785);
        // y = 221.76 here is the smallest y in p. The remaining five points move back to larger y
        // and end at 246.34.
        p.addPoint(480.9471, 221.76451);
        p.addPoint(486.7877, 223.27127);
        // The step into this point is about 8.67 units (dx 6.59, dy 5.63), the last of the longer
        // steps in p.
        p.addPoint(493.379, 228.90182);
        p.addPoint(495.4586, 234.58551);
        p.addPoint(497.12125, 240.40337);
        // This is the final vertex. p's x values span 338.94 to 498.23 and its y values 221.76 to
        // 342.84. All of them lie inside the bounding box of r, whose x runs from 333.10 to 503.88
        // and whose y runs from 215.34 to 346.75.
        p.addPoint(498.2295, 246.33875);

        // r uses ImageJ's closed polygon type, in which the last point joins back to the first.
        // Here that closing edge, from (342.59, 311.42) to (343.02, 312.15), is about 0.85 long,
        // in line with the spacing of the other points.
        DoublePolygon r = new DoublePolygon(Roi.POLYGON);
        // r's 617 points are far denser than p's, roughly one unit apart. From this point to the
        // next, dx is 0.54 and dy is 0.67, a step of about 0.86.
        r.addPoint(343.02075, 312.1502);
        r.addPoint(343.56363, 312.82166);
        r.addPoint(344.12857, 313.43994);
        r.addPoint(344.7395, 314.21625);
        r.addPoint(345.3017, 315.0282);
        r.addPoint(345.8067, 315.87973);
        r.addPoint(346.23053, 316.78214);
        r.addPoint(346.6078, 317.70685);
        r.addPoint(346.93893, 318.64514);
        r.addPoint(347.18808, 319.60657);
        r.addPoint(347.36542, 320.58545);
        r.addPoint(347.5272, 321.56815);
        r.addPoint(347.68185, 322.55304);
        r.addPoint(347.83923, 323.53683);
        r.addPoint(348.0746, 324.49948);
        r.addPoint(348.3857, 325.44366);
        r.addPoint(348.7638, 326.35706);
        r.addPoint(349.20312, 327.24243);
        r.addPoint(349.68747, 328.11386);
        r.addPoint(350.17337, 328.98462);
        r.addPoint(350.6616, 329.85364);
        r.addPoint(351.12314, 330.73923);
        r.addPoint(351.54425, 331.64532);
        r.addPoint(351.93384, 332.56293);
        r.addPoint(352.27567, 333.49744);
        r.addPoint(352.55356, 334.45157);
        r.addPoint(352.75345, 335.427);
        r.addPoint(352.87418, 336.41382);
        r.addPoint(352.89606, 337.40244);
        r.addPoint(352.83295, 338.39133);
        r.addPoint(352.73553, 339.38248);
        r.addPoint(352.573, 340.3631);
        r.addPoint(352.3431, 341.3296);
        r.addPoint(352.0831, 342.2854);
        r.addPoint(351.77502, 343.22464);
        r.addPoint(351.3727, 344.13507);
        r.addPoint(350.85675, 344.96307);
        r.addPoint(350.23114, 345.66992);
        r.addPoint(349.4847, 346.23257);
        r.addPoint(348.6234, 346.6265);
        // y = 346.75 here is the largest y in r, about 3.9 more than p's largest y of 342.84 at
        // its first point.
        r.addPoint(347.69858, 346.74963);
        r.addPoint(346.77216, 346.65747);
        r.addPoint(345.8677, 346.396);
        r.addPoint(345.02972, 345.93945);
        r.addPoint(344.28067, 345.31097);
        r.addPoint(343.5961, 344.60907);
        r.addPoint(342.98718, 343.8384);
        r.addPoint(342.4557, 342.99393);
        r.addPoint(341.96515, 342.12534);
        r.addPoint(341.49915, 341.24063);
        r.addPoint(341.0598, 340.34332);
        r.addPoint(340.66238, 339.42892);
        r.addPoint(340.31595, 338.4971);
        r.addPoint(340.03268, 337.54712);
        r.addPoint(339.82376, 336.5759);
        r.addPoint(339.6741, 335.58768);
        r.addPoint(339.57733, 334.59186);
        r.addPoint(339.5733, 333.6009);
        r.addPoint(339.6452, 332.61597);
        r.addPoint(339.73596, 331.62814);
        r.addPoint(339.83862, 330.6412);
        r.addPoint(339.86987, 329.67056);
        r.addPoint(339.75375, 328.71417);
        r.addPoint(339.49954, 327.76624);
        r.addPoint(339.10074, 326.8857);
        r.addPoint(338.56326, 326.07);
        r.addPoint(337.96713, 325.28793);
        r.addPoint(337.31662, 324.55234);
        r.addPoint(336.6657, 323.81747);
        r.addPoint(336.05347, 323.04718);
        r.addPoint(335.4954, 322.2336);
        r.addPoint(334.99414, 321.38507);
        r.addPoint(334.55597, 320.48465);
        r.addPoint(334.15677, 319.57553);
        r.addPoint(333.85455, 318.63467);
        r.addPoint(333.6145, 317.67493);
        r.addPoint(333.40894, 316.70523);
        r.addPoint(333.25998, 315.7196);
        r.addPoint(333.1601, 314.72363);
        // x = 333.10 here is the smallest x in r, about 5.84 less than p's smallest x of 338.94.
        r.addPoint(333.1045, 313.7334);
        r.addPoint(333.13977, 312.75198);
        r.addPoint(333.2831, 311.77884);
        r.addPoint(333.54782, 310.8282);
        r.addPoint(333.91608, 309.90686);
        r.addPoint(334.33032, 308.99994);
        r.addPoint(334.74207, 308.0923);
        r.addPoint(335.13757, 307.17896);
        r.addPoint(335.47412, 306.24463);
        r.addPoint(335.70996, 305.2802);
        r.addPoint(335.88705, 304.30127);
        r.addPoint(336.0881, 303.33127);
        r.addPoint(336.32446, 302.3759);
        r.addPoint(336.62482, 301.44208);
        r.addPoint(337.0849, 300.5937);
        r.addPoint(337.6414, 299.78265);
        r.addPoint(338.26526, 299.02823);
        r.addPoint(338.93515, 298.30618);
        r.addPoint(339.65472, 297.6335);
        r.addPoint(340.39902, 296.9975);
        r.addPoint(341.19955, 296.42822);
        r.addPoint(342.02594, 295.89493);
        r.addPoint(342.89597, 295.41873);
        r.addPoint(343.79672, 294.97913);
        r.addPoint(344.6929, 294.53452);
        r.addPoint(345.60626, 294.14508);
        r.addPoint(346.5417, 293.83978);
        r.addPoint(347.49734, 293.59726);
        r.addPoint(348.47015, 293.40192);
        r.addPoint(349.45822, 293.26886);
        r.addPoint(350.453, 293.1735);
        r.addPoint(351.4418, 293.03897);
        r.addPoint(352.38626, 292.80655);
        r.addPoint(353.23923, 292.44424);
        r.addPoint(353.9846, 291.92633);
        r.addPoint(354.5988, 291.21994);
        r.addPoint(355.06555, 290.36325);
        r.addPoint(355.41916, 289.43463);
        r.addPoint(355.74362, 288.49503);
        r.addPoint(356.06042, 287.5477);
        r.addPoint(356.42474, 286.63226);
        r.addPoint(356.89423, 285.78323);
        r.addPoint(357.41632, 284.9517);
        r.addPoint(357.9703, 284.13547);
        r.addPoint(358.60626, 283.3904);
        r.addPoint(359.30392, 282.70947);
        r.addPoint(359.97214, 281.99976);
        r.addPoint(360.70697, 281.35345);
        r.addPoint(361.51477, 280.78473);
        r.addPoint(362.34015, 280.25037);
        r.addPoint(363.17368, 279.73355);
        r.addPoint(364.07138, 279.30618);
        r.addPoint(365.0073, 278.97922);
        r.addPoint(365.96454, 278.74832);
        r.addPoint(366.936, 278.55676);
        r.addPoint(367.86597, 278.30756);
        r.addPoint(368.6833, 277.93686);
        r.addPoint(369.37473, 277.39438);
        r.addPoint(369.8916, 276.65045);
        r.addPoint(370.20547, 275.74377);
        r.addPoint(370.3992, 274.77286);
        r.addPoint(370.60696, 273.81064);
        r.addPoint(370.8306, 272.8565);
        r.addPoint(371.11542, 271.91824);
        r.addPoint(371.51126, 271.01352);
        r.addPoint(371.97037, 270.12268);
        r.addPoint(372.48633, 269.2802);
        r.addPoint(373.0444, 268.46637);
        r.addPoint(373.6546, 267.69684);
        r.addPoint(374.3383, 266.99997);
        r.addPoint(375.10883, 266.38962);
        r.addPoint(375.89664, 265.79675);
        r.addPoint(376.69162, 265.21548);
        r.addPoint(377.54742, 264.7522);
        r.addPoint(378.41492, 264.32135);
        r.addPoint(379.2975, 263.9269);
        r.addPoint(380.2114, 263.60022);
        r.addPoint(381.1814, 263.36578);
        r.addPoint(382.13995, 263.08224);
        r.addPoint(383.0669, 262.7435);
        r.addPoint(383.94513, 262.32086);
        r.addPoint(384.7562, 261.79382);
        r.addPoint(385.45337, 261.12762);
        r.addPoint(386.05145, 260.34985);
        r.addPoint(386.64584, 259.56384);
        r.addPoint(387.2021, 258.75275);
        r.addPoint(387.73264, 257.91733);
        r.addPoint(388.34155, 257.14984);
        r.addPoint(389.0346, 256.461);
        r.addPoint(389.74658, 255.8011);
        r.addPoint(390.5325, 255.2163);
        r.addPoint(391.39822, 254.72481);
        r.addPoint(392.29526, 254.28802);
        r.addPoint(393.2046, 253.87755);
        r.addPoint(394.1338, 253.53032);
        r.addPoint(395.08655, 253.2798);
        r.addPoint(396.06195, 253.11464);
        r.addPoint(397.05035, 253.00426);
        r.addPoint(398.04828, 252.98242);
        r.addPoint(399.0405, 253.06546);
        r.addPoint(400.01163, 253.23299);
        r.addPoint(400.9541, 253.49149);
        r.addPoint(401.87653, 253.84161);
        r.addPoint(402.79642, 254.22763);
        r.addPoint(403.72986, 254.55705);
        r.addPoint(404.67776, 254.83376);
        r.addPoint(405.6403, 255.08064);
        r.addPoint(406.61346, 255.29352);
        r.addPoint(407.57086, 255.54546);
        r.addPoint(408.50922, 255.87173);
        r.addPoint(409.40045, 256.29556);
        r.addPoint(410.2409, 256.79865);
        r.addPoint(411.02847, 257.39392);
        r.addPoint(411.7845, 258.03647);
        r.addPoint(412.4714, 258.7548);
        r.addPoint(413.09518, 259.52347);
        r.addPoint(413.66623, 260.3274);
        r.addPoint(414.1608, 261.17935);
        r.addPoint(414.57697, 262.08185);
        r.addPoint(414.943, 263.01196);
        r.addPoint(415.26712, 263.9548);
        r.addPoint(415.554, 264.91168);
        r.addPoint(415.861, 265.86047);
        r.addPoint(416.19186, 266.7979);
        r.addPoint(416.54004, 267.73254);
        r.addPoint(416.9844, 268.6098);
        r.addPoint(417.5176, 269.43414);
        r.addPoint(418.0545, 270.26138);
        r.addPoint(418.6255, 271.06287);
        r.addPoint(419.26688, 271.80673);
        r.addPoint(419.85226, 272.59653);
        r.addPoint(420.3951, 273.42105);
        r.addPoint(420.98572, 274.20892);
        r.addPoint(421.64438, 274.91467);
        r.addPoint(422.35495, 275.45346);
        r.addPoint(423.1368, 275.67966);
        r.addPoint(423.99844, 275.63693);
        r.addPoint(424.89017, 275.33524);
        r.addPoint(425.75235, 274.85388);
        r.addPoint(426.59793, 274.32724);
        r.addPoint(427.44208, 273.80453);
        r.addPoint(428.2314, 273.21643);
        r.addPoint(429.01126, 272.61606);
        r.addPoint(429.7131, 271.9452);
        r.addPoint(430.3181, 271.1777);
        r.addPoint(430.86115, 270.35617);
        r.addPoint(431.3719, 269.51413);
        r.addPoint(431.81818, 268.61877);
        r.addPoint(432.2774, 267.72885);
        r.addPoint(432.79492, 266.8855);
        r.addPoint(433.36612, 266.0856);
        r.addPoint(433.9766, 265.3141);
        r.addPoint(434.65182, 264.59732);
        r.addPoint(435.3439, 263.89352);
        r.addPoint(436.0578, 263.21307);
        r.addPoint(436.80408, 262.5736);
        r.addPoint(437.60135, 261.99606);
        r.addPoint(438.4204, 261.44968);
        r.addPoint(439.30734, 260.99353);
        r.addPoint(440.2194, 260.58533);
        r.addPoint(441.12762, 260.17487);
        r.addPoint(441.97864, 259.6939);
        r.addPoint(442.7938, 259.15686);
        r.addPoint(443.47864, 258.51175);
        r.addPoint(443.95966, 257.72064);
        r.addPoint(444.25684, 256.8279);
        r.addPoint(444.38156, 255.90169);
        r.addPoint(444.32315, 254.92717);
        r.addPoint(444.20398, 253.93379);
        r.addPoint(444.10318, 252.94662);
        r.addPoint(444.01697, 251.95526);
        r.addPoint(443.9785, 250.95627);
        r.addPoint(443.98615, 249.95348);
        r.addPoint(444.02863, 248.95303);
        r.addPoint(444.10242, 247.95728);
        r.addPoint(444.22702, 246.9716);
        r.addPoint(444.44418, 246.00713);
        r.addPoint(444.73303, 245.0585);
        r.addPoint(445.01334, 244.10747);
        r.addPoint(445.3371, 243.17194);
        r.addPoint(445.68073, 242.24185);
        r.addPoint(445.99942, 241.30269);
        r.addPoint(446.33237, 240.36786);
        r.addPoint(446.71542, 239.44699);
        r.addPoint(447.03772, 238.50882);
        r.addPoint(447.37326, 237.57639);
        r.addPoint(447.7177, 236.64651);
        r.addPoint(448.05457, 235.71466);
        r.addPoint(448.41077, 234.78886);
        r.addPoint(448.8421, 233.88762);
        r.addPoint(449.2832, 232.99127);
        r.addPoint(449.75867, 232.11525);
        r.addPoint(450.32083, 231.31111);
        r.addPoint(450.96405, 230.5859);
        r.addPoint(451.63803, 229.88019);
        r.addPoint(452.39188, 229.25587);
        r.addPoint(453.23688, 228.77295);
        r.addPoint(454.104, 228.34555);
        r.addPoint(454.9545, 227.89124);
        r.addPoint(455.78033, 227.41924);
        r.addPoint(456.49246, 226.85179);
        r.addPoint(457.05988, 226.11725);
        r.addPoint(457.52686, 225.25807);
        r.addPoint(457.92917, 224.34721);
        r.addPoint(458.3674, 223.46571);
        r.addPoint(458.89874, 222.64844);
        r.addPoint(459.55164, 221.92438);
        r.addPoint(460.2509, 221.23761);
        r.addPoint(461.00406, 220.59804);
        r.addPoint(461.8041, 220.01752);
        r.addPoint(462.6303, 219.48732);
        r.addPoint(463.48026, 219.03569);
        r.addPoint(464.37918, 218.65582);
        r.addPoint(465.32697, 218.35132);
        r.addPoint(466.28464, 218.09105);
        r.addPoint(467.25616, 217.8678);
        r.addPoint(468.22366, 217.62308);
        r.addPoint(469.1975, 217.39838);
        r.addPoint(470.1736, 217.18185);
        r.addPoint(471.14752, 216.95636);
        r.addPoint(472.11926, 216.72078);
        r.addPoint(473.08997, 216.48123);
        r.addPoint(474.06052, 216.23624);
        r.addPoint(475.0322, 215.99635);
        r.addPoint(476.0103, 215.80304);
        r.addPoint(476.98972, 215.61086);
        r.addPoint(477.9601, 215.41095);
        r.addPoint(478.92432, 215.34267);
        r.addPoint(479.8911, 215.3435);
        // y = 215.34 here is the smallest y in r. Its two preceding points sit at 215.343 and
        // 215.344, less than 0.005 higher, so the outline is nearly flat along this stretch.
        r.addPoint(480.85968, 215.33875);
        r.addPoint(481.8296, 215.40797);
        r.addPoint(482.8043, 215.59198);
        r.addPoint(483.78662, 215.74644);
        r.addPoint(484.75302, 215.954);
        r.addPoint(485.6997, 216.2562);
        r.addPoint(486.60864, 216.6467);
        r.addPoint(487.47073, 217.1179);
        r.addPoint(488.25708, 217.69888);
        r.addPoint(488.95465, 218.37611);
        r.addPoint(489.62973, 219.08783);
        r.addPoint(490.26157, 219.84761);
        r.addPoint(490.90652, 220.58786);
        r.addPoint(491.61566, 221.2529);
        r.addPoint(492.4216, 221.8005);
        r.addPoint(493.2717, 222.25685);
        r.addPoint(494.17734, 222.63503);
        r.addPoint(495.06198, 223.03928);
        r.addPoint(495.94214, 223.45222);
        r.addPoint(496.79456, 223.92447);
        r.addPoint(497.56186, 224.52711);
        r.addPoint(498.2478, 225.22491);
        r.addPoint(498.94763, 225.90567);
        r.addPoint(499.57843, 226.65742);
        r.addPoint(500.1358, 227.47548);
        r.addPoint(500.6304, 228.3209);
        r.addPoint(501.06528, 229.18283);
        r.addPoint(501.44424, 230.09161);
        r.addPoint(501.78168, 231.02567);
        r.addPoint(502.0433, 231.9755);
        r.addPoint(502.2644, 232.9372);
        r.addPoint(502.5079, 233.89586);
        r.addPoint(502.69135, 234.87164);
        r.addPoint(502.81815, 235.86018);
        r.addPoint(502.97397, 236.84517);
        r.addPoint(503.1516, 237.82697);
        r.addPoint(503.27744, 238.8173);
        r.addPoint(503.40424, 239.80527);
        r.addPoint(503.5858, 240.781);
        r.addPoint(503.72653, 241.76268);
        r.addPoint(503.82422, 242.74861);
        // x = 503.88 here is the largest x in r, about 5.66 more than p's largest x of 498.23 at
        // its last vertex.
        r.addPoint(503.88477, 243.7269);
        r.addPoint(503.856, 244.70485);
        r.addPoint(503.7254, 245.69318);
        r.addPoint(503.52243, 246.66489);
        r.addPoint(503.2287, 247.61194);
        r.addPoint(502.88782, 248.54654);
        r.addPoint(502.49924, 249.45844);
        r.addPoint(501.994, 250.30345);
        r.addPoint(501.38773, 251.06494);
        r.addPoint(500.6998, 251.74277);
        r.addPoint(499.89743, 252.27007);
        r.addPoint(499.0093, 252.56483);
        r.addPoint(498.08884, 252.64255);
        r.addPoint(497.18195, 252.50635);
        r.addPoint(496.32513, 252.12297);
        r.addPoint(495.5057, 251.59074);
        r.addPoint(494.77554, 250.94485);
        r.addPoint(494.12637, 250.21384);
        r.addPoint(493.5411, 249.41931);
        r.addPoint(492.99176, 248.60143);
        r.addPoint(492.5327, 247.71388);
        r.addPoint(492.10547, 246.81355);
        r.addPoint(491.69275, 245.90443);
        r.addPoint(491.3018, 244.98616);
        r.addPoint(490.98917, 244.04596);
        r.addPoint(490.71188, 243.09656);
        r.addPoint(490.44, 242.14441);
        r.addPoint(490.2174, 241.17624);
        r.addPoint(490.02667, 240.19754);
        r.addPoint(489.79672, 239.22542);
        r.addPoint(489.5524, 238.25577);
        r.addPoint(489.34485, 237.27962);
        r.addPoint(489.1733, 236.29906);
        r.addPoint(489.05008, 235.31282);
        r.addPoint(488.98645, 234.31969);
        r.addPoint(488.9721, 233.3221);
        r.addPoint(488.97778, 232.3237);
        r.addPoint(488.981, 231.32481);
        r.addPoint(488.97223, 230.32182);
        r.addPoint(488.90503, 229.32944);
        r.addPoint(488.6844, 228.40378);
        r.addPoint(488.2732, 227.63818);
        r.addPoint(487.674, 227.12476);
        r.addPoint(486.88388, 226.8602);
        r.addPoint(485.96036, 226.85747);
        r.addPoint(485.01053, 227.0781);
        r.addPoint(484.06342, 227.379);
        r.addPoint(483.1094, 227.64091);
        r.addPoint(482.15753, 227.91006);
        r.addPoint(481.19656, 228.1505);
        r.addPoint(480.21664, 228.31102);
        r.addPoint(479.22775, 228.42212);
        r.addPoint(478.2373, 228.50743);
        r.addPoint(477.23917, 228.5336);
        r.addPoint(476.2349, 228.51627);
        r.addPoint(475.23026, 228.49738);
        r.addPoint(474.2289, 228.50851);
        r.addPoint(473.23294, 228.56897);
        r.addPoint(472.24142, 228.67332);
        r.addPoint(471.24927, 228.7849);
        r.addPoint(470.264, 228.93465);
        r.addPoint(469.28662, 229.11473);
        r.addPoint(468.30576, 229.25851);
        r.addPoint(467.31738, 229.36516);
        r.addPoint(466.32822, 229.46906);
        r.addPoint(465.33896, 229.48203);
        r.addPoint(464.35025, 229.38254);
        r.addPoint(463.36063, 229.27795);
        r.addPoint(462.3759, 229.18658);
        r.addPoint(461.4296, 229.20683);
        r.addPoint(460.59015, 229.44812);
        r.addPoint(459.9135, 229.9509);
        r.addPoint(459.42926, 230.66455);
        r.addPoint(459.1641, 231.56384);
        r.addPoint(459.1275, 232.53639);
        r.addPoint(459.2, 233.52588);
        r.addPoint(459.2954, 234.5162);
        r.addPoint(459.4083, 235.50517);
        r.addPoint(459.47327, 236.49153);
        r.addPoint(459.40012, 237.47467);
        r.addPoint(459.29263, 238.4622);
        r.addPoint(459.16943, 239.44498);
        r.addPoint(458.95328, 240.40662);
        r.addPoint(458.68378, 241.35576);
        r.addPoint(458.46686, 242.31801);
        r.addPoint(458.19678, 243.26898);
        r.addPoint(457.8852, 244.21217);
        r.addPoint(457.61975, 245.16982);
        r.addPoint(457.37637, 246.13542);
        r.addPoint(457.06705, 247.08264);
        r.addPoint(456.7488, 248.02727);
        r.addPoint(456.41742, 248.96706);
        r.addPoint(456.0533, 249.89696);
        r.addPoint(455.66812, 250.81947);
        r.addPoint(455.2641, 251.73154);
        r.addPoint(454.84045, 252.63489);
        r.addPoint(454.40454, 253.53383);
        r.addPoint(453.88297, 254.36877);
        r.addPoint(453.32224, 255.18121);
        r.addPoint(452.71268, 255.94774);
        r.addPoint(452.06046, 256.6833);
        r.addPoint(451.34726, 257.3644);
        r.addPoint(450.60974, 258.01434);
        r.addPoint(449.84833, 258.6418);
        r.addPoint(449.1389, 259.31766);
        r.addPoint(448.49612, 260.03476);
        r.addPoint(447.95572, 260.82);
        r.addPoint(447.56583, 261.71072);
        r.addPoint(447.3063, 262.66388);
        r.addPoint(447.14917, 263.64566);
        r.addPoint(447.03864, 264.63675);
        r.addPoint(446.90823, 265.62244);
        r.addPoint(446.73572, 266.59756);
        r.addPoint(446.495, 267.55466);
        r.addPoint(446.1625, 268.48868);
        r.addPoint(445.7625, 269.40396);
        r.addPoint(445.33908, 270.30994);
        r.addPoint(444.8825, 271.19803);
        r.addPoint(444.34338, 272.01886);
        r.addPoint(443.77963, 272.82465);
        r.addPoint(443.14432, 273.56998);
        r.addPoint(442.47586, 274.2928);
        r.addPoint(441.75977, 274.9685);
        r.addPoint(441.03207, 275.6285);
        r.addPoint(440.24356, 276.2196);
        r.addPoint(439.45758, 276.8106);
        r.addPoint(438.69278, 277.42072);
        r.addPoint(437.96957, 278.06998);
        r.addPoint(437.27237, 278.7521);
        r.addPoint(436.6667, 279.52213);
        r.addPoint(436.12524, 280.35062);
        r.addPoint(435.5721, 281.16876);
        r.addPoint(434.96747, 281.9416);
        r.addPoint(434.39114, 282.7397);
        r.addPoint(433.75327, 283.48892);
        r.addPoint(433.03278, 284.1583);
        r.addPoint(432.24792, 284.754);
        r.addPoint(431.4434, 285.31494);
        r.addPoint(430.56992, 285.78012);
        r.addPoint(429.6489, 286.15778);
        r.addPoint(428.70718, 286.4712);
        r.addPoint(427.7407, 286.7107);
        r.addPoint(426.75723, 286.85834);
        r.addPoint(425.7762, 286.87946);
        r.addPoint(424.80908, 286.7663);
        r.addPoint(423.86182, 286.5293);
        r.addPoint(422.93338, 286.19232);
        r.addPoint(422.0111, 285.81387);
        r.addPoint(421.07703, 285.47855);
        r.addPoint(420.12473, 285.2614);
        r.addPoint(419.159, 285.19647);
        r.addPoint(418.1888, 285.16724);
        r.addPoint(417.21924, 285.10815);
        r.addPoint(416.2844, 284.9688);
        r.addPoint(415.41635, 284.64816);
        r.addPoint(414.5623, 284.17392);
        r.addPoint(413.80258, 283.5678);
        r.addPoint(413.08054, 282.91852);
        r.addPoint(412.40784, 282.21115);
        r.addPoint(411.77673, 281.47464);
        r.addPoint(411.24487, 280.64816);
        r.addPoint(410.74872, 279.8067);
        r.addPoint(410.35968, 278.89636);
        r.addPoint(410.04688, 277.9503);
        r.addPoint(409.78482, 276.9889);
        r.addPoint(409.56274, 276.0132);
        r.addPoint(409.34436, 275.03812);
        r.addPoint(409.08774, 274.0767);
        r.addPoint(408.78687, 273.12787);
        r.addPoint(408.37762, 272.24158);
        r.addPoint(407.8909, 271.39334);
        r.addPoint(407.36322, 270.5591);
        r.addPoint(406.82285, 269.73224);
        r.addPoint(406.27957, 268.90836);
        r.addPoint(405.79303, 268.03964);
        r.addPoint(405.3343, 267.1504);
        r.addPoint(404.89597, 266.25302);
        r.addPoint(404.48517, 265.3427);
        r.addPoint(404.0793, 264.42807);
        r.addPoint(403.63516, 263.54266);
        r.addPoint(403.0848, 262.77222);
        r.addPoint(402.40753, 262.21613);
        r.addPoint(401.65146, 261.9737);
        r.addPoint(400.83896, 262.06244);
        r.addPoint(400.01215, 262.43835);
        r.addPoint(399.2422, 263.02713);
        r.addPoint(398.5108, 263.69922);
        r.addPoint(397.74823, 264.33133);
        r.addPoint(396.94138, 264.89478);
        r.addPoint(396.0819, 265.36234);
        r.addPoint(395.17157, 265.75085);
        r.addPoint(394.23163, 266.08374);
        r.addPoint(393.2792, 266.37268);
        r.addPoint(392.30765, 266.61258);
        r.addPoint(391.34393, 266.86407);
        r.addPoint(390.42944, 267.1932);
        r.addPoint(389.565, 267.60703);
        r.addPoint(388.75177, 268.11722);
        r.addPoint(388.0474, 268.77545);
        r.addPoint(387.44305, 269.55936);
        r.addPoint(386.89148, 270.37796);
        r.addPoint(386.37073, 271.2205);
        r.addPoint(385.88126, 272.0903);
        r.addPoint(385.3678, 272.9413);
        r.addPoint(384.7822, 273.73184);
        r.addPoint(384.16675, 274.5041);
        r.addPoint(383.48807, 275.21164);
        r.addPoint(382.74185, 275.84067);
        r.addPoint(381.9345, 276.40344);
        r.addPoint(381.1027, 276.92212);
        r.addPoint(380.20258, 277.359);
        r.addPoint(379.28964, 277.75922);
        r.addPoint(378.3551, 278.08054);
        r.addPoint(377.39993, 278.34247);
        r.addPoint(376.4347, 278.57507);
        r.addPoint(375.4552, 278.7402);
        r.addPoint(374.46277, 278.854);
        r.addPoint(373.4936, 279.05075);
        r.addPoint(372.6295, 279.39163);
        r.addPoint(371.9313, 279.8871);
        r.addPoint(371.4326, 280.56836);
        r.addPoint(371.1401, 281.43777);
        r.addPoint(371.0185, 282.41412);
        r.addPoint(370.95746, 283.41202);
        r.addPoint(370.85223, 284.39618);
        r.addPoint(370.66534, 285.36346);
        r.addPoint(370.4544, 286.33142);
        r.addPoint(370.11017, 287.23715);
        r.addPoint(369.68497, 288.10815);
        r.addPoint(369.2373, 288.97083);
        r.addPoint(368.71402, 289.77533);
        r.addPoint(368.07336, 290.52252);
        r.addPoint(367.4371, 291.27496);
        r.addPoint(366.7628, 291.9929);
        r.addPoint(366.05453, 292.68176);
        r.addPoint(365.31793, 293.33005);
        r.addPoint(364.53653, 293.92084);
        r.addPoint(363.71152, 294.45917);
        r.addPoint(362.83997, 294.89307);
        r.addPoint(361.9117, 295.244);
        r.addPoint(360.9862, 295.5945);
        r.addPoint(360.05237, 295.93283);
        r.addPoint(359.14383, 296.3038);
        r.addPoint(358.31375, 296.81052);
        r.addPoint(357.51273, 297.3738);
        r.addPoint(356.80508, 298.03354);
        r.addPoint(356.198, 298.7998);
        r.addPoint(355.65112, 299.61868);
        r.addPoint(355.11954, 300.45035);
        r.addPoint(354.58813, 301.28156);
        r.addPoint(354.01227, 302.07877);
        r.addPoint(353.39032, 302.84164);
        r.addPoint(352.68668, 303.52878);
        r.addPoint(351.91034, 304.1345);
        r.addPoint(351.11252, 304.70825);
        r.addPoint(350.26715, 305.22235);
        r.addPoint(349.36642, 305.65515);
        r.addPoint(348.453, 306.0564);
        r.addPoint(347.52704, 306.42905);
        r.addPoint(346.58505, 306.7553);
        r.addPoint(345.62857, 307.04285);
        r.addPoint(344.67535, 307.34387);
        r.addPoint(343.79144, 307.734);
        r.addPoint(343.06253, 308.267);
        r.addPoint(342.56274, 308.95328);
        r.addPoint(342.33557, 309.81638);
        r.addPoint(342.33194, 310.62637);
        // This is the last point of r. The first point is not added again; the closing edge back
        // to it comes from the polygon type, not from a repeated vertex.
        r.addPoint(342.5886, 311.42004);

        // getTranservalAxis is called on the class name, so it is static. It receives the count
        // 40, the open path p, the closed outline r, and 0.5*Math.PI, which is π/2 radians, or 90
        // degrees. The call must come after both shapes are fully filled, because it is handed
        // them as built. The returned object is used only to call log() and is not kept.
        AxisAdjuster.getTranservalAxis(40, p, r, 0.5*Math.PI).log();
    }

    /**
     * Max holds an index fixed at construction, plus left and right valley indices filled in later
     * through setters. It is a non-static inner class, so each instance needs an enclosing
     * Debug_Polygon, for example outer.new Max(5), where outer is a Debug_Polygon.
     */
    public class Max {
        /**
         * This has no setter or getter. Being package-private, it can still be read or reassigned
         * directly by code in the same package.
         */
        int index;
        /**
         * This starts at 0, Java's default for int, until setLeftValley is called. An unset value
         * therefore looks the same as a real index 0.
         */
        int leftValley;
        /**
         * This is likewise 0 until setRightValley is called. Nothing ties it to index or to
         * leftValley, so any order or range of the three values is accepted.
         */
        int rightValley;

        /**
         * The constructor records only the index. Both valley fields keep their default 0, so
         * callers need to set them before relying on getLeftValley or getRightValley.
         */
        public Max(final int index) {
            this.index = index;
        };

        /**
         * Each call overwrites any earlier value without checks, so negative or out-of-range
         * indices are stored exactly as given.
         */
        public void setLeftValley(final int leftValley) {
            this.leftValley = leftValley;
        }

        /**
         * Returns whatever setLeftValley last stored, or 0 if it has never been called.
         */
        public int getLeftValley() {
            return leftValley;
        }

        /**
         * Behaves like setLeftValley for the right side: the last call wins and no range is
         * checked.
         */
        public void setRightValley(final int rightValley) {
            this.rightValley = rightValley;
        }

        /**
         * Returns the value from the most recent setRightValley call, or 0 before any such call.
         */
        public int getRightValley() {
            return rightValley;
        }
    }
}
